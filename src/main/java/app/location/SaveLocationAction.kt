package app.location

import android.content.Context
import cn.obderel.gps.R
import app.model.parcel.ApiResult
import app.util.apiCall as runWithToken
import app.util.showError
import app.util.toast as showToast
import kotlinx.coroutines.delay

class SaveLocationAction(
    private val fragment: NewPlaceFragment,
    private val place: PosPlace,
    private val lat: Double,
    private val lng: Double,
    private val name1: String?,
    private val address: String?,
    private val type: Int
) : suspend (Context) -> Unit {
    override suspend fun invoke(c: Context) {
        val result = runWithToken { key ->
            val api = LocationApi.getApi()
            if (fragment.isEditMode()) {
                api.editPlace(key, place.id, lat, lng, type, address, name1 ?: "")
            } else {
                api.addPlace(key, lat, lng, type, address, name1 ?: "", fragment.userInfo!!.id)
            }
        }
        if (result is ApiResult.ApiSuccess) {
            if (fragment.isEditMode()) {
                showToast(c.getString(R.string.edit_place_success))
            } else {
                showToast(c.getString(R.string.create_place_success))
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
