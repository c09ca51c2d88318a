package app.gps.core.widget

import android.view.View
import kotlinx.coroutines.channels.SendChannel

/** Hands a tab's clicks to its action; the tab is not clickable until the action is done. */
class MenuItemClick(
    private val view: View,
    private val disable: Boolean,
    private val channel: SendChannel<View>,
    private val target: View
) : View.OnClickListener {
    override fun onClick(clicked: View) {
        if (disable) view.isClickable = false
        channel.offer(target)
    }
}
