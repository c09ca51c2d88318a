/*
 * Binds one row of a contact list: a round avatar, a display name, an update time and a location
 * line. The location line is set several times in a fixed order, so each later flag overrides the
 * earlier text. Whether the invitation buttons, the location button and the long-press hint are
 * shown also depends on these flags. Each button click disables the button and sends the view to a
 * conflated actor on the main thread. The actor runs the callback, waits 500 ms and then
 * re-enables the button.
 */
package app.care.ui

import android.view.View
import cn.obderel.gps.R
import app.util.formatTime
import app.util.useClickActor
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay

@EpoxyModelClass
abstract class CareItem : EpoxyModelWithHolder<CareItemHolder>() {

    @EpoxyAttribute
    @JvmField
    var name: String? = null

    @EpoxyAttribute
    @JvmField
    var phone: String? = null

    @EpoxyAttribute
    @JvmField
    var location: String? = null

    /**
     * Holds seconds, since bind multiplies it by 1000 before formatting; null or 0 means no stored
     * time.
     */
    @EpoxyAttribute
    @JvmField
    var addTime: Long? = null

    @EpoxyAttribute
    @JvmField
    var avatarUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var alreadyAdded = false

    @EpoxyAttribute
    @JvmField
    var locked = false

    @EpoxyAttribute
    @JvmField
    var invited = false

    @EpoxyAttribute
    @JvmField
    var requestSent = false

    @EpoxyAttribute
    @JvmField
    var testData = false

    @EpoxyAttribute
    @JvmField
    var canInteract = false

    /**
     * The callbacks use hash = false, so they are left out of Epoxy's equals/hashCode and a model
     * that differs only in its lambdas is not treated as changed.
     */
    @EpoxyAttribute(hash = false)
    @JvmField
    var onLongClick: (() -> Unit)? = null

    @EpoxyAttribute(hash = false)
    @JvmField
    var onCheckLocation: (() -> Unit)? = null

    @EpoxyAttribute(hash = false)
    @JvmField
    var onAddFriendClick: (() -> Unit)? = null

    @EpoxyAttribute(hash = false)
    @JvmField
    var onAbortClick: (() -> Unit)? = null

    override fun bind(holder: CareItemHolder) {
        val builder = Glide.with(holder.avatarImageView).load(avatarUrl).circleCrop()
        builder.into(holder.avatarImageView)

        holder.getLocationDesc().setText(location ?: "")
        // Example: addTime 1700 gives formatTime(1_700_000); null and 0 both fall back to the
        // current time in milliseconds.
        holder.addTimeTextView.setText("更新时间 " + (addTime ?: 0L).let {
            if (it == 0L) formatTime(System.currentTimeMillis()) else formatTime(it * 1000L)
        })

        // A sent request hides the location button, shows the phone as the name and uses a fixed
        // status text. Otherwise the name falls back to the phone and blank locations get a
        // placeholder.
        val locTxt = if (requestSent) {
            holder.getCheckLocation().setVisibility(View.GONE)
            holder.getName().setText(phone)
            "你的请求已发送给TA"
        } else {
            holder.getCheckLocation().setVisibility(if (canInteract) View.VISIBLE else View.GONE)
            holder.getName().setText(if (name.isNullOrEmpty()) (phone ?: "") else name)
            location.takeIf { !it.isNullOrBlank() } ?: "暂无位置"
        }

        if (canInteract) {
            holder.getRootView().setOnClickListener {

            }
        } else {
            holder.getRootView().setOnClickListener(null)
        }

        // An invitation overrides the text chosen above and shows the phone again as the name.
        val locDescTxt = if (invited) {
            holder.getName().setText(phone)
            "同意申请成为互相关心的人后，可查看对方位置"
        } else {
            locTxt
        }

        holder.getLocationDesc().setText(locDescTxt)

        // Applied after the invited/requestSent text, so a locked interactive row always shows the
        // lock text.
        if (locked && canInteract) {
            holder.getLocationDesc().setText("待解锁")
        }

        holder.testTagView.setVisibility(if (testData) View.VISIBLE else View.GONE)

        // Test rows are set last and show the raw location, even if it is null.
        if (testData) {
            holder.getLocationDesc().setText(location)
        }

        // The accept button, ignore button and invite text all share one condition, so they appear
        // together.
        holder.addFriendButton.setVisibility(if (invited && !testData) View.VISIBLE else View.GONE)
        holder.abortAddFriendButton.setVisibility(if (invited && !testData) View.VISIBLE else View.GONE)
        holder.inviteDesc.setVisibility(if (invited && !testData) View.VISIBLE else View.GONE)

        // Clicks go through a conflated actor; the view stays disabled until the callback and a 500 ms pause are done
        val agree = holder.addFriendButton
        // CONFLATED keeps at most one pending click. Clicks are also blocked while the button is
        // unclickable, so the callback cannot run twice within the 500 ms window.
        val agreeChannel = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
            for (clicked in channel) {
                onAddFriendClick?.invoke()
                delay(500)
                agree.setClickable(true)
            }
        }
        agree.useClickActor(agreeChannel)
        agree.setOnClickListener {
            agree.setClickable(false)
            agreeChannel.offer(agree)
        }

        val ignore = holder.abortAddFriendButton
        val ignoreChannel = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
            for (clicked in channel) {
                onAbortClick?.invoke()
                delay(500)
                ignore.setClickable(true)
            }
        }
        ignore.useClickActor(ignoreChannel)
        ignore.setOnClickListener {
            ignore.setClickable(false)
            ignoreChannel.offer(ignore)
        }

        holder.longClickText.setVisibility(if (testData || !canInteract) View.GONE else View.VISIBLE)

        val checkView = holder.getCheckLocation()
        // The check-location actor is only created when the holder returns a view for it.
        if (checkView != null) {
            val checkLocationChannel = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
                for (clicked in channel) {
                    onCheckLocation?.invoke()
                    delay(500)
                    checkView.setClickable(true)
                }
            }
            checkView.useClickActor(checkLocationChannel)
            checkView.setOnClickListener {
                checkView.setClickable(false)
                checkLocationChannel.offer(checkView)
            }
        }

        // Returning true consumes the long press; false lets it go on to the normal view handling.
        holder.getRootView().setOnLongClickListener {
            if (canInteract && !testData) {
                onLongClick?.invoke()
                true
            } else {
                false
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_rev_friend
}
