package app.base

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.locale.LocaleActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The app's activity base: locale handling and a lifecycle-bound coroutine launcher. */
abstract class BaseActivity : LocaleActivity() {

    /** The context the activity is attached with; by default the locale-wrapped one. */
    open fun wrapBaseContext(context: Context): Context = super.wrapWithLocale(context)

    override fun wrapWithLocale(context: Context?): Context? = context?.let { wrapBaseContext(it) }

    /** Launches [block] in the activity's lifecycle scope. */
    fun launchJob(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)
}
