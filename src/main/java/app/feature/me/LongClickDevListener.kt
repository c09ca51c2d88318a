/*
 * Long-press listener that shows a DEV toast from a background coroutine.
 */
package app.feature.me

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.toast

class LongClickDevListener(private val view: View) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        GlobalScope.launch(Dispatchers.Default) {
            toast("DEV")
        }
        // Returning true marks the long press as handled.
        return true
    }
}
