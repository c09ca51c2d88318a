package app.care.ui

import app.core.util.requestApi
import app.core.util.showErrorToast
import app.model.parcel.ApiResult

suspend inline fun CareFragment.inviteReloadCoroutine(host: CareFragmentHost,
                                                      accept: Boolean,
                                                      userInfo: CareUserInfo) {
    val viewModel = host.fragment.getUserViewModelOf()
    requestApi { authKey ->
        CareApi.instance().handleCareRequest(authKey, if (accept) 1 else 2, userInfo.requestId)
    }.apply {
        (this as? ApiResult.ApiSuccess)?.also {
            viewModel.loadCareList()
        }
        (this as? ApiResult.ApiFailure)?.also { showErrorToast(exception) }
    }
}
