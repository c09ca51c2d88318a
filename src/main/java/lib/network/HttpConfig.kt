package lib.network

/** How the network layer logs, finds the session id and reacts to an expired session. */
object HttpConfig {
    var logEnabled: Boolean = false
    var sidProvider: () -> String? = { null }
    var onSessionExpired: suspend () -> Unit = {}
}
