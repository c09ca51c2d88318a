package app.care.ui

suspend inline fun CareFragment.locationPage(fragment: CareFragment = this) {
    openLocation(
        fragment.activity,
        fragment.navigator,
        fragment.viewModelOf().accountId,
        fragment.viewModelOf().mobile,
        fragment.viewModelOf())
}
