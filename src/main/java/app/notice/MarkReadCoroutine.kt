package app.notice

import android.content.Context
import app.model.parcel.ApiResult.ApiFailure
import app.model.parcel.ApiResult.ApiSuccess
import app.util.apiCall
import app.util.showError

/** Marks [notice] read (profile/notice/set_read), then reloads the notices and the unread counts. */
class MarkReadCoroutine(
    private val handler: MarkReadHandler,
    private val notice: Notice,
) : suspend (Context) -> Unit {
    override suspend fun invoke(context: Context) {
        val fragment = handler.fragment
        val result = apiCall { sid -> SetMsgReadCoroutine(notice.id).invoke(sid) }
        if (result is ApiFailure) {
            result.error.showError()
        }
        if (result is ApiSuccess) {
            fragment.refreshData()
            fragment.viewModelOf().refreshUnreadCounts()
        }
    }
}
