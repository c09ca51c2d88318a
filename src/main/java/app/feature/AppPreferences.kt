package app.feature

import android.content.Context
import android.content.SharedPreferences

/** The app's stored settings: "config" (agreement, camouflage, timers) and "login" (the session). */
object AppPreferences {
    var context: Context? = null
    var configPrefs: SharedPreferences? = null
    var loginPrefs: SharedPreferences? = null
}
