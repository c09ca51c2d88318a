package lib.network

/** The backend hosts the app may use, as "https://host:port". */
object HostList {
    var hosts: Array<String> = emptyArray()
}
