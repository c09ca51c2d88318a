package app.feature.history

import android.view.View
import android.widget.Button
import cn.obderel.gps.R
import app.util.formatTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide

abstract class HistoryItem : EpoxyModelWithHolder<HistoryHolder>() {
    @JvmField
    var title: String? = null
    @JvmField
    var timestamp: Long? = null
    @JvmField
    var clickCallback: (() -> Unit)? = null

    override fun bind(holder: HistoryHolder) {
        Glide.with(holder.avatarImageView).load(null as String?).circleCrop().into(holder.avatarImageView)
        holder.titleTextView.text = title
        // The timestamp is in seconds and is scaled to milliseconds, e.g. 60 becomes 60000. A null
        // timestamp shows the current time.
        holder.timeDescTextView.text = formatTime(
            1000L * (timestamp ?: (System.currentTimeMillis() / 1000))
        )
        holder.checkButton.run {
            setOnClickListener(
                CheckClickListener(
                    this,
                    true,
                    // Clicks are queued into a conflated actor; the button is re-enabled 500 ms after each handled click
                    GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                        for (view in channel) {
                            view as Button
                            clickCallback?.invoke()
                            delay(500)
                            // This is the button's isClickable. It stays off until the callback
                            // has run and 500 ms have passed, so taps in that window are not
                            // delivered.
                            isClickable = true
                        }
                    },
                    this
                )
            )
        }
    }

    class CheckClickListener(
        private val button: View, private val disableOnClick: Boolean,
        private val channel: SendChannel<View>, private val clicked: View
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Turning clicks off before offering stops a second tap from queuing another send
            // before the actor handles the first one.
            if (disableOnClick) button.isClickable = false
            // On a conflated channel, offer never suspends. A pending click that has not yet been
            // taken is replaced by the new one.
            channel.offer(clicked)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_history_layout
}
