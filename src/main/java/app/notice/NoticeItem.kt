/*
 * Renders one notice row in an Epoxy list either as an invitation, with agree and ignore buttons,
 * or as an ordinary message, with a read button and a clickable row. The owner fills the public
 * fields and callbacks before binding. Each click first makes its view unclickable, then passes
 * the view to a conflated actor on the main thread. The actor runs the matching callback and makes
 * the view clickable again 500 ms later.
 */
package app.notice

import android.view.View
import android.widget.Button
import com.airbnb.epoxy.EpoxyModelWithHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import app.util.formatTime
import cn.obderel.gps.R

abstract class NoticeItem : EpoxyModelWithHolder<NoticeViewHolder>() {
    /**
     * Callbacks are nullable; a click with no callback set still goes through the 500 ms lock-out.
     */
    @JvmField var onOpenMsg: (() -> Unit)? = null
    @JvmField var onInvite: ((agreed: Boolean) -> Unit)? = null
    @JvmField var onRead: (() -> Unit)? = null
    @JvmField var isRead: Boolean = false
    /**
     * Invitation state: 0 means pending, 2 shows the ignored label, and any other nonzero value
     * shows the agreed label.
     */
    @JvmField var status: Int = 0
    @JvmField var invite: Boolean = false
    /**
     * When true, tapping the row does not call onOpenMsg, though the lock-out still runs.
     */
    @JvmField var sos: Boolean = false
    /**
     * Seconds, not milliseconds: bind multiplies by 1000, so 90 becomes 90000. Null leaves
     * whatever time text the recycled view already had.
     */
    @JvmField var time: Long? = null
    @JvmField var title: String? = null
    @JvmField var message: String? = null

    override fun bind(holder: NoticeViewHolder) {
        holder.titleView.text = title
        holder.messageView.text = message

        time?.let { holder.timeView.text = formatTime(milliseconds = it * 1000) }


        // Invitations hide the read button. The ignore button appears only while the invitation is
        // pending, and agree stays visible but is disabled once the invitation is answered.
        holder.readMsgButton.visibility = if (invite) View.GONE else View.VISIBLE
        holder.ignoreButton.visibility = if (invite && status == 0) View.VISIBLE else View.GONE
        holder.agreeButton.visibility = if (invite) View.VISIBLE else View.GONE
        holder.inviteDesc.visibility = if (invite) View.VISIBLE else View.GONE

        if (invite) {
            holder.ignoreButton.apply {
                // Conflated capacity holds at most one waiting click. The actor runs
                // onInvite(false), waits 500 ms on the main thread, then restores clickability.
                val channel = GlobalScope.actor<View>(Dispatchers.Main, capacity = Channel.CONFLATED) {
                    for (v in this.channel)
                        ((v as Button).also {
                            onInvite?.invoke(false)
                            delay(500)
                            it.isClickable = true
                        })
                }
                setOnClickListener(
                    NoticeItem.ActionClickListener(
                        kind = 0,
                        view = this,
                        channel = channel,
                        target = this,
                        disable = true,
                    )
                )
            }
            holder.agreeButton.apply {

                // Same pattern as the ignore button, but reports agreement through onInvite(true).
                val channel = GlobalScope.actor<View>(Dispatchers.Main, capacity = Channel.CONFLATED) {
                    for (v in this.channel)
                        ((v as Button).also {
                            onInvite?.invoke(true)
                            delay(500)
                            it.isClickable = true
                        })
                }
                setOnClickListener(
                    NoticeItem.ActionClickListener(
                        kind = 1,
                        view = this,
                        channel = channel,
                        target = this,
                        disable = true,
                    )
                )
            }
            // Enabled state and label are set on every bind, because recycled views keep whatever
            // the previous notice left.
            if (status != 0) {
                holder.agreeButton.isEnabled = false
                holder.agreeButton.text = if (status == 2) "已忽略" else "已同意"
            } else {
                holder.agreeButton.isEnabled = true
                holder.agreeButton.text = "同意"
            }
        } else {
            holder.readMsgButton.apply {
                // Runs onRead, then restores clickability after 500 ms.
                val channel = GlobalScope.actor<View>(Dispatchers.Main, capacity = Channel.CONFLATED) {
                    for (v in this.channel)
                        ((v as Button).also {
                            onRead?.invoke()
                            delay(500)
                            it.isClickable = true
                        })
                }
                setOnClickListener(
                    NoticeItem.ActionClickListener(
                        kind = 2,
                        view = this,
                        channel = channel,
                        target = this,
                        disable = true
                    )
                )
            }
            holder.readMsgButton.visibility = View.VISIBLE

            holder.itemView.apply {
                // Casts to View rather than Button because the target is the whole row. The sos
                // flag is read when the click is handled, not at bind time.
                val channel = GlobalScope.actor<View>(Dispatchers.Main, capacity = Channel.CONFLATED) {
                    for (v in this.channel)
                        ((v as View).also {
                            if (!sos) onOpenMsg?.invoke()
                            delay(500)
                            it.isClickable = true
                        })
                }
                setOnClickListener(
                    NoticeItem.ActionClickListener(
                        kind = 3,
                        view = this,
                        channel = channel,
                        target = this,
                        disable = true
                    )
                )
            }
            // A read notice disables its button with the handled label and hides the unread dot;
            // otherwise the button is enabled with the read label and the dot shows.
            if (isRead) {
                holder.readMsgButton.apply {
                    isEnabled = false
                    text = "已处理"
                }
                holder.unreadDot.visibility = View.GONE
            } else {
                holder.readMsgButton.apply {
                    isEnabled = true
                    text = "已读"
                }
                holder.unreadDot.visibility = View.VISIBLE
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_notice

    // Disables the view until the actor has handled the click, then hands the click to the actor.
    private class ActionClickListener(
        private val kind: Int,
        private val view: View,
        private val channel: SendChannel<View>,
        private val target: View,
        private val disable: Boolean,
    ) : View.OnClickListener {

        /**
         * Clickability is cleared before offer, so a second tap cannot reach the actor until it
         * re-enables the view. offer does not suspend, and on a conflated channel it replaces any
         * click not yet taken.
         */
        override fun onClick(v: View?) {
            if (disable) view.isClickable = false
            channel.offer(target)
        }
    }
}
