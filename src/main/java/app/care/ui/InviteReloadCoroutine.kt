/*
 * Answers a care request by its requestId, sending 1 to accept or 2 to decline. On success the
 * care list reloads; on failure an error toast is shown and the list stays as it was.
 */
package app.care.ui

import app.util.apiCall as requestApi
import app.util.showError as showErrorToast
import app.model.parcel.ApiResult

suspend inline fun CareFragment.inviteReload(accept: Boolean,
                                                      userInfo: CareUserInfo) {
    val viewModel = getUserViewModelOf()
    requestApi { authKey ->
        CareApi.get().handleCareRequest(authKey, if (accept) 1 else 2, userInfo.requestId)
    }.apply {
        (this as? ApiResult.ApiSuccess)?.also {
            viewModel.loadCareList()
        }
        (this as? ApiResult.ApiFailure)?.also { showErrorToast(exception) }
    }
}
