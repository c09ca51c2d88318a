/*
 * Forwards each click to the channel as the fixed item view; with disableAfterClick, the clicked
 * view stays unclickable until something re-enables it.
 */
package app.friends

import android.view.View
import kotlinx.coroutines.channels.SendChannel

// 点击事件
class ClickOfferListener constructor(private val clickView: View, private val channel: SendChannel<View>, private val item: View, private val disableAfterClick: Boolean)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        if (disableAfterClick) {
            clickView.isClickable = false
        }
        channel.offer(item)
    }
}
