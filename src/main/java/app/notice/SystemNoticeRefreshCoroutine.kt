package app.notice

import android.content.Context
import android.util.Log
import cn.obderel.gps.feature.notice.SystemNoticeListController

class SystemNoticeRefreshCoroutine(private val owner: SystemNoticeListFragment) {
    suspend fun invoke(context: Context) {
        val get = safeApiCall { NoticeApi.get().getAnnouncements(it) }
        if (get is ApiFailure) {
            get.error.showError()
            Log.d("notice", "error  -> ${get.error.message}")
            owner.setEmpty(true)
        }
        if (get is ApiSuccess) {
            val notices = (get.data as PersonNoticeResponse).notices ?: emptyList()
            Log.d("notice", "list  -> $notices")
            (owner.controller as SystemNoticeListController).setData(notices)
            owner.setEmpty(notices.isEmpty())
        }
    }
}
