/*
 * Saves a place from the editor: in edit mode it updates the existing place by its id, otherwise
 * it creates a new one for the fragment's user. Success shows a toast that matches the mode and
 * closes the fragment, and failure shows the error.
 */
package app.location

import android.content.Context
import cn.obderel.gps.R
import app.model.parcel.ApiResult
import app.util.apiCall
import app.util.showError
import app.util.toast
import kotlinx.coroutines.delay

class SaveLocationAction(
    private val fragment: NewPlaceFragment,
    private val place: PosPlace,
    private val lat: Double,
    private val lng: Double,
    private val name: String?,
    private val address: String?,
    private val radius: Int
) : suspend (Context) -> Unit {
    override suspend fun invoke(context: Context) {
        val result = apiCall { key ->
            val api = LocationApi.getApi()
            if (fragment.isEditMode()) {
                // A null name is sent as an empty string in both branches.
                api.editPlace(key, place.id, lat, lng, radius, address, name ?: "")
            } else {
                // Create mode needs the fragment's user, because a null userInfo throws here.
                api.addPlace(key, lat, lng, radius, address, name ?: "", fragment.userInfo!!.id)
            }
        }
        if (result is ApiResult.ApiSuccess) {
            // The mode is read again after the call to choose which success message to show.
            if (fragment.isEditMode()) {
                toast(context.getString(R.string.edit_place_success))
            } else {
                toast(context.getString(R.string.create_place_success))
            }
            delay(200)
            fragment.navigator()?.popFragment(fragment)
        }
        when (result) {
            is ApiResult.ApiFailure -> {
                showError(result.error)
            }

            else -> {}

        }
    }
}
