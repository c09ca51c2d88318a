/*
 * Dialog button handler that deletes an SOS contact once confirmed. It dismisses the dialog, then,
 * in the fragment's coroutine, runs the delete request for the contact's userId through apiCall.
 * On failure it shows the error; on success it shows a toast and reloads the fragment's contacts.
 */
package app.feature.sos

import android.content.DialogInterface
import app.feature.me.UserInfo
import app.model.parcel.ApiResult.ApiFailure
import app.model.parcel.ApiResult.ApiSuccess
import app.util.apiCall
import app.util.toast
import app.util.showError

class DeleteConfirmListener(
    private val fragment: SendSosFragment, phone: String, private val contactUser: UserInfo
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        fragment.launchWithContext {
            // apiCall passes the session id to the lambda as it, which becomes the request's sid.
            val result = apiCall { deleteContactCoroutine(it, contactUser.userId) }
            if (result is ApiFailure) {
                result.error.showError()
            }
            if (result is ApiSuccess) {
                toast("删除成功")
                fragment.refreshContacts()
            }
        }
    }
}
