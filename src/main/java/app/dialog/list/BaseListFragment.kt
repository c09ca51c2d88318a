package app.dialog.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.navigation.BaseFragment
import cn.obderel.gps.R
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.Job

/**
 * A list page: an [EpoxyRecyclerView] (`recyclerView`) driven by the page's [controller] (or by the
 * adapter of [getAdapter]), inside a pull-to-refresh [SmartRefreshLayout] (`smartRefresh`), with an empty
 * text (`emptyTextView`).
 */
abstract class BaseListFragment : BaseFragment() {

    /** The page's list controller, made by [createController]. */
    lateinit var controller: EpoxyController
        private set

    /** The page's list controller; a page that binds its own [getAdapter] makes none. */
    open fun createController(context: Context): EpoxyController? = null

    /** The user pulled the list down; by default the page before the first item loads ([onLoadPrevious]). */
    open fun onRefresh(refreshLayout: RefreshLayout) = onLoadPrevious(refreshLayout)

    /** The user pulled the list up. */
    open fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    open fun showEmptyText() {
        findCachedViewById<View>(R.id.emptyTextView)?.isVisible = true
    }

    open fun hideEmptyText() {
        findCachedViewById<View>(R.id.emptyTextView)?.isVisible = false
    }

    /** Shows the empty text when the list has nothing to show. */
    fun setEmpty(empty: Boolean) {
        if (empty) showEmptyText() else hideEmptyText()
    }

    open fun `_$_findCachedViewById`(id: Int): View? = findCachedViewById(id)

    /** Runs [action] with the page's context while the page lives. */
    fun launch(action: suspend (Context) -> Unit): Job = launchWithContext(action)

    /** The list's adapter instead of the [controller]'s. */
    open fun getAdapter(): RecyclerView.Adapter<*>? = null

    open fun createLayoutManager(): RecyclerView.LayoutManager? = null

    open fun getItemDecoration(): RecyclerView.ItemDecoration? = null

    open fun getItemCount(): Int = listAdapter?.itemCount ?: 0

    open fun getRefreshHeader(): RefreshHeader? = null

    open fun getRefreshFooter(): RefreshFooter? = null

    /** Lets the page add listeners of its own to the pull-to-refresh [listener]. */
    open fun setOnRefreshListener(listener: RefreshLayout) {
    }

    /** Loads the page before the first item. */
    open fun onLoadPrevious(listener: RefreshLayout) {
    }

    open fun scrollToBottom() {
        withRecyclerView { scrollToPosition((adapter?.itemCount ?: 0) - 1) }
    }

    /** The list's adapter, once the list is shown. */
    val listAdapter: RecyclerView.Adapter<*>?
        get() = view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter

    /** Runs [block] on the list, when it is shown. */
    fun withRecyclerView(block: RecyclerView.() -> Unit) {
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.block()
    }

    /** Runs [block] with the page's context while the page lives. */
    fun launchSafely(block: suspend (Context) -> Unit): Job = launchWithContext(block)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createController(requireContext())?.let { controller = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.let { list ->
            createLayoutManager()?.let { list.layoutManager = it }
            getItemDecoration()?.let { list.addItemDecoration(it) }
            val adapter = getAdapter()
            when {
                adapter != null -> list.adapter = adapter
                ::controller.isInitialized -> list.setController(controller)
            }
        }
        view.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.apply {
            getRefreshHeader()?.let { setRefreshHeader(it) }
            getRefreshFooter()?.let { setRefreshFooter(it) }
            setOnRefreshListener { layout ->
                onRefresh(layout)
                layout.finishRefresh()
            }
            setOnLoadMoreListener { layout ->
                onLoadMore(layout)
                layout.finishLoadMore()
            }
            this@BaseListFragment.setOnRefreshListener(this)
        }
    }
}
