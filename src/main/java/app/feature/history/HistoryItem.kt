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
import com.airbnb.epoxy.EpoxyModelWithHolder as t_2
import com.bumptech.glide.Glide

abstract class HistoryItem : t_2<HistoryHolder>() {
    @JvmField
    var title: String? = null
    @JvmField
    var timestamp: Long? = null
    @JvmField
    var clickCallback: (() -> Unit)? = null

    override fun bind(p0: HistoryHolder) {
        Glide.with(p0.avatarImageView).load(null as String?).circleCrop().into(p0.avatarImageView)
        p0.titleTextView.text = title
        p0.timeDescTextView.text = formatTime(
            1000L * (timestamp ?: (System.currentTimeMillis() / 1000))
        )
        p0.checkButton.run {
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
        override fun onClick(p0: View) {
            if (disableOnClick) button.isClickable = false
            channel.offer(clicked)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_history_layout
}
