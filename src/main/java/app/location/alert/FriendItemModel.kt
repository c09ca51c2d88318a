/*
 * Epoxy model for one friend row in the alert list. bind loads the avatar as a circle with Glide,
 * sets the nickname, and sends add-button clicks to a conflated actor on the main thread. That
 * actor runs onAddClick and re-enables the button after 500 ms.
 */
package app.location.alert

import android.view.View
import cn.obderel.gps.R
import app.util.useClickActor
import com.bumptech.glide.Glide
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class FriendItemModel : EpoxyModelWithHolder<LocationAlertHolder>() {

    /**
     * If this is null, a click still disables the button and re-enables it after the delay, but it
     * does nothing else.
     */
    @EpoxyAttribute
    @JvmField
    var onAddClick: (() -> Unit)? = null

    @EpoxyAttribute
    @JvmField
    var nickname = ""

    @EpoxyAttribute
    @JvmField
    var avatarUrl = ""

    override fun bind(holder: LocationAlertHolder) {
        Glide.with(holder.avatarImageView).load(avatarUrl).circleCrop().into(holder.avatarImageView)
        holder.nicknameTextView.text = nickname
        val addButton = holder.addLocationButton
        // The button stays disabled until the click is handled and a 500 ms pause has passed
        val clicks = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
            for (clicked in channel) {
                onAddClick?.invoke()
                delay(500L)
                addButton.isClickable = true
            }
        }
        addButton.useClickActor(clicks)
        addButton.setOnClickListener {
            addButton.isClickable = false
            clicks.offer(addButton)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_alert_friend
}
