/*
 * Deletes a place from the list screen and reports the outcome; on success it reloads the user's
 * places through the list fragment's view model so the list reflects the removal.
 */
package app.location

import android.content.Context
import cn.obderel.gps.R
import app.feature.MessageUtils
import app.model.parcel.ApiResult
import app.util.apiCall
import app.util.showError
import app.feature.me.UserInfo

class DeletePlaceAction(
    private val owner: LocationListFragment,
    private val user: UserInfo,
    private val place: PosPlace,
) : suspend (Context) -> Unit {
    override suspend fun invoke(context: Context) {
        // The view model comes from the owning list fragment, so the reload below updates the list
        // that fragment shows.
        val vm = LocationListFragment.placeViewModelOf(owner)
        val result = apiCall { DeleteOneLocation(place)(it) }
        if (result is ApiResult.ApiSuccess) {
            MessageUtils.show(R.string.location_delete_success, false, null)
        }
        if (result is ApiResult.ApiFailure) {
            showError(result.error)
        }
        // Only a successful delete triggers a reload, so a failure leaves the list as it is.
        if (result is ApiResult.ApiSuccess) {
            vm.loadLocations(user.id)
        }
    }
}
