/*
 * Confirms a place deletion: it closes the dialog, deletes the fragment's place through the API in
 * the fragment's coroutine, and on success shows a message and pops the top fragment.
 */
package app.location

import android.content.DialogInterface
import cn.obderel.gps.R
import app.feature.MessageUtils
import app.model.parcel.ApiResult
import app.util.apiCall
import app.util.showError
import kotlinx.coroutines.delay

class DeleteConfirmListener(private val fragment: NewPlaceFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        fragment.launchWithContext {
            // If the fragment has no place, there is nothing to delete, so the coroutine ends
            // without calling the API.
            val place = fragment.getPlace() ?: return@launchWithContext
            val result = apiCall { DeleteOneLocation(place)(it) }
            // A failure only shows the error, and the screen stays open.
            if (result is ApiResult.ApiFailure) {
                showError(result.error)
            }
            when (result) {
                is ApiResult.ApiSuccess -> {
                    MessageUtils.show(R.string.location_delete_success)
                    delay(100)
                    fragment.navigator()?.popTopFragment()
                }

                else -> {}
            }
        }
    }
}
