package app.navigation

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.obderel.gps.R
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentNavigatorTest {

    class HostActivity : NavigatorActivity() {
        override fun getContainerId(): Int = android.R.id.content

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = "page" }
    }

    /** A dialog that answers through the navigator, as the app's dialogs do. */
    class AnswerDialog : BaseDialogFragment() {
        override val layoutResId: Int = R.layout.dialog_disconnecting_process

        fun answer(value: String) {
            navigator?.popTopFragmentWithResult(value)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun showsFragmentAwaitsDialogAndPopsBack() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navigator = activity.navigator
        val root = PageFragment()
        navigator.resetToRoot(root)
        val page = PageFragment()
        navigator.showFragment(page, null)
        idle()
        assertSame(page, navigator.getCurrentFragment(false))

        var answer: String? = null
        val dialog = AnswerDialog()
        activity.lifecycleScope.launch { answer = navigator.showDialogAwait(dialog) as String? }
        idle()
        assertSame(dialog, navigator.getCurrentFragment(false))
        dialog.answer("agreed")
        idle()
        assertEquals("agreed", answer)
        assertSame(page, navigator.getCurrentFragment(false))

        assert(navigator.popTopFragment())
        idle()
        assertNull(navigator.getCurrentFragment(false))
        assertSame(root, navigator.getCurrentFragment(true))
        assert(root.isVisible)
    }
}
