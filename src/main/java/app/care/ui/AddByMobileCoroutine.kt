/*
 * Opens the location-check screen, then reloads the care list; without a navigator, only the
 * reload happens.
 */
package app.care.ui

import app.navigation.replaceAwait as showFragmentAwait
import app.location.check.LocationCheckFragment

suspend inline fun CareFragment.addByMobile(fragment: CareFragment = this) {
    fragment.navigator?.showFragmentAwait<Any>(LocationCheckFragment())
    fragment.getUserViewModelOf().loadCareList()
}
