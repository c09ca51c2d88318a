package app.dialog.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.navigation.BaseFragment
import cn.obderel.gps.R
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.Job

/**
 * A list page: an [EpoxyRecyclerView] (`recyclerView`) driven by the page's [controller], inside a
 * pull-to-refresh [SmartRefreshLayout] (`smartRefresh`), with an empty text (`emptyTextView`).
 */
abstract class BaseListFragment : BaseFragment() {

    /** The page's list controller, made by [createController]. */
    lateinit var controller: EpoxyController
        private set

    abstract fun createController(context: Context): EpoxyController

    /** The user pulled the list down. */
    abstract fun onRefresh(refreshLayout: RefreshLayout)

    /** The user pulled the list up. */
    abstract fun onLoadMore(refreshLayout: RefreshLayout)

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = createController(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.setController(controller)
        view.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.apply {
            setOnRefreshListener { layout ->
                onRefresh(layout)
                layout.finishRefresh()
            }
            setOnLoadMoreListener { layout ->
                onLoadMore(layout)
                layout.finishLoadMore()
            }
        }
    }
}
