package app.device

import app.core.LocationHolder
import app.core.LocationInfo

/** What the app tells the server about the device when it registers it. */
object DeviceHolder {
    val info: LocationInfo
        get() = LocationHolder.info
}
