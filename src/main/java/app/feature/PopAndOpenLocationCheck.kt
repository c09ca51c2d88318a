package app.feature

import androidx.fragment.app.DialogFragment
import app.location.check.LocationCheckFragment
import app.navigation.NavigatorApi

/** The care-member picker's "add somebody": closes [dialog] (no member chosen) and opens the page that asks to care for a phone number. */
fun popAndOpenLocationCheck(host: NavigatorApi?, dialog: DialogFragment) {
    host?.popFragment(dialog)
    host?.showFragment(LocationCheckFragment(), null)
}
