package core.common.analytics

/** How the screen of an event was shown. */
enum class PageType {
    Page, Dialog
}
