package app.notice

import android.content.Context
import android.util.Log
import cn.obderel.gps.feature.notice.SystemNoticeListController
import app.model.parcel.ApiResult.ApiFailure
import app.model.parcel.ApiResult.ApiSuccess
import app.util.apiCall as safeApiCall
import app.util.showError
import app.notice.SystemNoticeFragment as SystemNoticeListFragment

class SystemNoticeRefreshCoroutine(private val owner: SystemNoticeListFragment) {
    suspend fun invoke(context: Context) {
        val get = safeApiCall { NoticeApi.get().getAnnouncements(it) }
        if (get is ApiFailure) {
            get.error.showError()
            Log.d("notice", "error  -> ${get.error.value}")
            owner.setEmpty(true)
        }
        if (get is ApiSuccess) {
            val notices = (get.data as SystemNoticeResponse).noticeList ?: emptyList()
            Log.d("notice", "list  -> $notices")
            (owner.controller as SystemNoticeListController).setData(notices)
            owner.setEmpty(notices.isEmpty())
        }
    }
}
