package core.common.analytics

/** The screen an event is about. */
enum class EventType {
    Vip
}
