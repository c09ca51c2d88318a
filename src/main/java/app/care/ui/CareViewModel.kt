/*
 * Keeps the care list in LiveData and refreshes it from the care API on viewModelScope, so a
 * pending request is cancelled when the view model is cleared.
 */
package app.care.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.apiCall as requestApi
import app.util.showError as showErrorToast
import app.model.parcel.ApiResult
import kotlinx.coroutines.launch

class CareViewModel : ViewModel() {
    /**
     * Null until a successful load sets it; a failed load keeps the previous value.
     */
    val careListLiveData = MutableLiveData<List<CareUserInfo>?>(null)

    fun loadCareList() {
        viewModelScope.launch {
            requestApi { authKey ->
                CareApi.get().getCareList(authKey)
            }.apply {
                (this as? ApiResult.ApiSuccess)?.also {
                    careListLiveData.value = it.data.list
                }
                (this as? ApiResult.ApiFailure)?.also {
                    showErrorToast(exception)
                }
            }
        }

    }
}
