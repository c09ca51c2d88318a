package app.care.ui

suspend inline fun CareFragment.locationPageCoroutine(fragment: CareFragment) {
    openLocation(
        fragment.activity,
        fragment.navigator,
        fragment.getCareViewModelOf().accountId,
        fragment.getMainViewModelOf().mobile,
        fragment.getMainViewModelOf())
}
