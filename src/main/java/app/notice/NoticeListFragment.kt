/*
 * Shows the user's notices in a pull-to-refresh list driven by a NoticeListController. It loads
 * the notices once the view is set up and again on each pull-down. Taps on list items go from the
 * controller to handler objects that reply to invites, mark notices read or open a notice's trace.
 * Load-more is switched off, so each refresh replaces the whole list.
 */
package app.notice

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.dialog.list.BaseListFragment
import app.ids.ViewIds
import cn.obderel.gps.feature.notice.NoticeListController
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.model.parcel.ApiResult.ApiFailure
import app.model.parcel.onSuccess
import app.util.apiCall as safeApiCall
import app.util.showError
import cn.obderel.gps.R
import com.blankj.utilcode.util.SizeUtils

class NoticeListFragment : BaseListFragment() {
    override fun getLayoutId() = R.layout.fragment_base_list_notice
    /**
     * Hands the controller method references to this fragment's three click methods. refreshData
     * and onDestroyView later cast controller back to NoticeListController, so the type made here
     * must stay.
     */
    override fun createController(context: Context): EpoxyController {
        val controller = NoticeListController()
        controller.onInviteClick = ::onInviteClick;
        controller.openMsg = ::openMsg;
        controller.onReadClick = ::onReadClick;
        return controller;
    }

    /**
     * Left empty because onViewCreated turns load-more off; the whole list comes from the single
     * request in refreshData.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {}

    override fun onRefresh(refreshLayout: RefreshLayout)= refreshData();

    /**
     * The view may already be gone, so the safe calls make this do nothing rather than throw.
     */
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

    fun refreshData() {
        launchWithContext {
            val result = safeApiCall {
                NoticeApi.get().getNotices(it)
            }
            // A failure only shows the error; the list and the empty state keep whatever they
            // showed before.
            if (result is ApiFailure) {
                result.error.showError();
            }
            result.onSuccess { data ->
                val list = data.noticeList;
                (controller as NoticeListController).setData(list)
                // A null or empty noticeList shows the empty text, while setData still receives
                // the list as it came.
                setEmpty(list == null || list.isEmpty())
            }
        }
    }

    override fun onDestroyView() {
        (controller as NoticeListController).setData(emptyList())
        super.onDestroyView()
        this.`_$_clearFindViewByIdCache`()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items get 24dp spacing and the refresh layout gets 24dp top and bottom padding. The
        // first load starts only after this setup.
        view.findViewById<EpoxyRecyclerView>(R.id.recyclerView).setItemSpacingDp(24)
        this.view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.apply {
            setPadding(0, SizeUtils.dp2px(24f), 0, SizeUtils.dp2px(24f))
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
        }
        refreshData()
    }

    /** An invite's "同意" (agree) or ignore. */
    fun onInviteClick(notice: Notice, agree: Boolean) {
        // Each click builds a new handler bound to this fragment; no handler is kept between
        // clicks.
        ReplyInviteHandler(this).invoke(notice, agree)
    }

    /** A notice's "已读" (read). */
    fun onReadClick(notice: Notice) {
        MarkReadHandler(this).invoke(notice)
    }

    /** A tap on a notice: its place on the trace. */
    fun openMsg(notice: Notice) {
        OpenTraceHandler(this).invoke(notice)
    }
}
