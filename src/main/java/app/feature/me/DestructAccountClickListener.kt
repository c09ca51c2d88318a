/*
 * Click listener that, when enabled is true, stops the view from taking clicks and then sends the
 * target view into the actor channel.
 */
package app.feature.me

import android.view.View
import kotlinx.coroutines.channels.SendChannel

class DestructAccountClickListener(
        private val view: View,
        private val enabled: Boolean,
        private val channel: SendChannel<View>,
        private val target: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (enabled) this.view.isClickable = false
        channel.offer(target)
    }
}
