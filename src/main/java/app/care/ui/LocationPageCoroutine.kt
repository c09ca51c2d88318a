package app.care.ui

import app.util.openMobileLogin as openLocation

suspend inline fun CareFragment.locationPage(fragment: CareFragment = this) {
    openLocation(
        fragment.activity,
        fragment.navigator,
        fragment.viewModelOf().userId,
        fragment.viewModelOf().authCode,
        fragment.viewModelOf())
}
