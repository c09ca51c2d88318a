package app.navigation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base of the dialogs that a [NavigatorApi] shows: layout and theme hooks, a coroutine scope
 * that ends with the dialog, and the navigator's result when the user cancels.
 */
abstract class BaseDialogFragment : DialogFragment(), CoroutineScope by MainScope(), BackHandler {

    /** The dialog's layout. */
    abstract val layoutResId: Int

    /** The dialog's theme; 0 keeps the default. */
    open val themeResId: Int
        get() = 0

    /** The navigator of the hosting activity. */
    val navigator: NavigatorApi?
        get() = (activity as? NavigatorHost)?.navigator

    /** Clears the subclass's cached views. */
    open fun `_$_clearFindViewByIdCache`() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (themeResId != 0) setStyle(STYLE_NORMAL, themeResId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutResId, container, false)

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        navigator?.completeDialog(this, null)
    }

    override fun handleBack(): Boolean = navigator?.popFragment(this) ?: false

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    /** Lets a subclass size or place the dialog's window once it shows. */
    open fun setupWindow(window: android.view.Window) {
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { setupWindow(it) }
    }
}
