package app.notice

import android.content.Context
import app.model.parcel.ApiResult.ApiFailure
import app.model.parcel.ApiResult.ApiSuccess
import app.util.apiCall
import app.util.showError

/** Agrees to ([agree]) or ignores the care invite of [notice] (care/request/do), then reloads the notices. */
class ReplyInviteCoroutine(
    private val handler: ReplyInviteHandler,
    private val notice: Notice,
    private val agree: Boolean,
) : suspend (Context) -> Unit {
    override suspend fun invoke(context: Context) {
        val fragment = handler.fragment
        val result = apiCall { sid -> SetInviteAgreeCoroutine(agree, notice.info.id).invoke(sid) }
        if (result is ApiFailure) {
            result.error.showError()
        }
        if (result is ApiSuccess) {
            fragment.refreshData()
            fragment.viewModelOf().refreshUnreadCounts()
        }
    }
}
