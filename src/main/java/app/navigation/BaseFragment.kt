package app.navigation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.feature.MainViewModel
import app.splash.SplashFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the app's pages: the layout hook, the hosting activity's navigator and view model,
 * and a coroutine launcher bound to the page.
 */
abstract class BaseFragment : Fragment(), BackHandler {

    private val activityViewModel: MainViewModel by activityViewModels()

    /** The page's layout. */
    abstract fun getLayoutId(): Int

    /** Whether the page shows with a reveal; the splash does not. */
    open fun isRevealed(): Boolean = true

    /** The navigator of the hosting activity. */
    val navigator: NavigatorApi?
        get() = (activity as? NavigatorHost)?.navigator

    fun navigator(): NavigatorApi? = navigator

    /** The activity's [MainViewModel]. */
    fun viewModelOf(): MainViewModel = activityViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    /** Clears the subclass's cached views. */
    open fun `_$_clearFindViewByIdCache`() {
    }

    fun <T : View> findCachedViewById(id: Int): T? = view?.findViewById(id)

    /**
     * Runs [block] with the page's context while the page lives; dispatched, so that a block that
     * navigates never runs inside the transaction that is showing this page.
     */
    fun launchWithContext(block: suspend (Context) -> Unit): Job = lifecycleScope.launch(Dispatchers.Main) {
        context?.let { block(it) }
    }

    /**
     * Closes the page through its navigator. False when there is nothing to go back to (no page, or
     * only the splash, under this one), so that Back leaves the app as the activity decides.
     */
    override fun handleBack(): Boolean {
        val stack = parentFragmentManager
        val index = (0 until stack.backStackEntryCount).lastOrNull { stack.getBackStackEntryAt(it).name == tag } ?: return false
        val under = if (index > 0) stack.getBackStackEntryAt(index - 1).name else (navigator as? FragmentNavigator)?.lastTag
        return under != null && !under.startsWith(SplashFragment::class.java.name + "_") && navigator?.popFragment(this) == true
    }
}
