/*
 * Loads announcements into the owning SystemNoticeFragment's list and sets its empty state from
 * the result.
 */
package app.notice

import android.content.Context
import android.util.Log
import cn.obderel.gps.feature.notice.SystemNoticeListController
import app.model.parcel.ApiResult.ApiFailure
import app.model.parcel.ApiResult.ApiSuccess
import app.util.apiCall as safeApiCall
import app.util.showError

class SystemNoticeRefreshCoroutine(private val owner: SystemNoticeFragment) {
    suspend fun invoke(context: Context) {
        val result = safeApiCall { NoticeApi.get().getAnnouncements(it) }
        // On failure the error is shown and logged, and the fragment is marked empty rather than
        // keeping its old list.
        if (result is ApiFailure) {
            result.error.showError()
            Log.d("notice", "error  -> ${result.error.value}")
            owner.setEmpty(true)
        }
        if (result is ApiSuccess) {
            // A null noticeList counts as empty, so setData gets an empty list instead of null.
            val notices = result.data.noticeList ?: emptyList()
            Log.d("notice", "list  -> $notices")
            (owner.controller as SystemNoticeListController).setData(notices)
            owner.setEmpty(notices.isEmpty())
        }
    }
}
