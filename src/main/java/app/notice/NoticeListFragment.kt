package app.notice

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.dialog.BaseListFragment
import app.ids.ViewIds
import cn.obderel.gps.feature.notice.NoticeListController
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

class NoticeListFragment : BaseListFragment() {
    override val layoutId = R.layout.fragment_base_list_notice
    override fun createController(context: Context): EpoxyController {
        val controller = NoticeListController()
        controller.onInviteClick = ::onInviteClick;
        controller.openMsg = ::openMsg;
        controller.onReadClick = ::onReadClick;
        return controller;
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {}

    override fun onRefresh(refreshLayout: RefreshLayout)= refreshData();

    override fun hideEmptyText() {
        val emptyTextView =
            view?.findViewById<TextView>(ViewIds.emptyTextView)
        emptyTextView?.isVisible = false
    }

    override fun showEmptyText() {
        val emptyTextView =
            view?.findViewById<TextView>(ViewIds.emptyTextView)
        emptyTextView?.isVisible = true
    }

    private fun refreshData() {
        launchWithContext {
            val result = safeApiCall {
                NoticeApi.get().getNotices(it)
            }
            if (result is ApiFailure) {
                result.error.showError();
            }
            result.onSuccess { data ->
                val list = data.notices;
                (controller as NoticeListController).setData(list)
                setEmpty(list == null || list.isEmpty())
            }
        }
    }

    override fun onDestroyView() {
        (controller as NoticeListController).setData(emptyList())
        super.onDestroyView()
        this.clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EpoxyRecyclerView>(R.id.recyclerView).setItemSpacingDp(24)
        this.view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.apply {
            setPadding(0, 24.dpToPx(), 0, 24.dpToPx())
            D(false)
            P = false
        }
        refreshData()
    }
}
