/*
 * Starts mobile login using the fragment's activity and navigator, its view model's userId and
 * authCode, and the view model itself.
 */
package app.care.ui

import app.util.openMobileLogin

suspend inline fun CareFragment.openLogin(fragment: CareFragment = this) {
    openMobileLogin(
        fragment.activity,
        fragment.navigator,
        fragment.viewModelOf().userId,
        fragment.viewModelOf().authCode,
        fragment.viewModelOf())
}
