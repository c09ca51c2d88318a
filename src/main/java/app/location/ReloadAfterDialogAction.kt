package app.location

import app.R
import app.feature.MessageUtils
import app.model.parcel.ApiResult
import app.network.runWithToken
import app.network.showError
import app.user.UserInfo

class ReloadAfterDialogAction(
    private val owner: UserLocationFragment,
    private val user: UserInfo,
    private val place: PosPlace,
) {
    suspend operator fun invoke() {
        val vm = UserLocationFragment.placeViewModelOf(owner)
        val result = runWithToken { DeleteOneLocation(place)(it) }
        if (result is ApiResult.ApiSuccess) {
            MessageUtils.show_toast(R.string.location_delete_success, false, null)
        }
        if (result is ApiResult.ApiFailure) {
            showError(result.error)
        }
        if (result is ApiResult.ApiSuccess) {
            vm.loadLocations(user.id)
        }
    }
}
