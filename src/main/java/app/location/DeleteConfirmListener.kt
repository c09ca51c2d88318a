package app.location

import android.content.DialogInterface
import app.R
import app.feature.MessageUtils
import app.model.parcel.ApiResult
import app.network.runWithToken
import app.network.showError
import kotlinx.coroutines.delay

class DeleteConfirmListener(private val fragment: NewPlaceFragment) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i1: Int) {
        di?.dismiss()
        fragment.runOnUI {
            val place = NewPlaceFragment.getPlaceOf(fragment) ?: return@runOnUI
            val result = runWithToken { DeleteOneLocation(place)(it) }
            if (result is ApiResult.ApiFailure) {
                showError(result.error)
            }
            when (result) {
                is ApiResult.ApiSuccess -> {
                    MessageUtils.show_toast(R.string.location_delete_success)
                    delay(100)
                    fragment.navigator()?.popTopFragment()
                }

                else -> {}
            }
        }
    }
}
