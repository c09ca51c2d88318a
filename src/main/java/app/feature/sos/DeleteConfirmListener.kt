package app.feature.sos

import android.content.DialogInterface
import app.feature.me.UserInfo
import app.model.parcel.ApiResult.ApiFailure
import app.model.parcel.ApiResult.ApiSuccess
import app.util.apiCall as l
import app.util.toast as m0
import app.util.showError as n0

class DeleteConfirmListener(
    private val fragment: SendSosFragment, text: String, private val contactUser: UserInfo
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        di?.dismiss()
        fragment.launchWithContext {
            val pageData = l { deleteContactCoroutine(it, contactUser.userId) }
            if (pageData is ApiFailure) {
                pageData.error.n0()
            }
            if (pageData is ApiSuccess) {
                m0("删除成功")
                fragment.refreshContacts()
            }
        }
    }
}
