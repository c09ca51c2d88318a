package app.util

import android.content.Context
import lib.settings.SettingsHolder

/** The user agreement's page, from the server's configuration. */
fun firstPrivacyUrl(context: Context): String = SettingsHolder.settings?.firstPrivacyUrl ?: ""

/** The privacy policy's page, from the server's configuration. */
fun secondPrivacyUrl(context: Context): String = SettingsHolder.settings?.secondPrivacyUrl ?: ""
