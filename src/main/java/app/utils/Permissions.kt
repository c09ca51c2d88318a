package app.utils

import android.Manifest
import android.os.Build

/** The permissions the map needs to show and record my position: location, and on Android 10+ also in the background. */
fun allPermissions(): List<String> {
    val permissions = mutableListOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        permissions += Manifest.permission.ACCESS_BACKGROUND_LOCATION
    }
    return permissions
}
