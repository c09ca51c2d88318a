package app.care.ui

import app.core.util.showFragmentAwait
import app.location.check.LocationCheckFragment

suspend inline fun CareFragment.addByMobileCoroutine(fragment: CareFragment) {
    fragment.navigator?.showFragmentAwait(LocationCheckFragment())
    fragment.getUserViewModelOf().loadCareList()
}
