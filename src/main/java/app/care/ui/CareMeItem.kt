/*
 * Epoxy model that renders one row for a cared-for user. Its bind method loads the avatar with
 * Glide as a circle and fills the time, name and location texts, falling back when a value is
 * missing. It also wires two views through conflated main-thread actors: each click disables its
 * view, the actor handles the click, waits 500 ms and re-enables the view.
 */
package app.care.ui

import android.view.View
import cn.obderel.gps.R
import app.util.formatTime
import app.util.useClickActor
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay

abstract class CareMeItem : EpoxyModelWithHolder<CareMeItemHolder>() {

    @JvmField
    var name: String? = null
    @JvmField
    var phone: String? = null

    @JvmField
    var location: String? = null
    /**
     * Holds seconds, not milliseconds, because bind multiplies it by 1000 before formatting.
     */
    @JvmField
    var addTime: Long? = null

    @JvmField
    var avatarUrl: String? = null

    @JvmField
    var onCheckLocation: (() -> Unit)? = null

    override fun bind(holder: CareMeItemHolder) {
        val request = Glide.with(holder.avatarImageView).load(this.avatarUrl).circleCrop()
        request.into(holder.avatarImageView)
        // Null and 0 both fall back to the current time. Example: addTime 1000 becomes 1000000 ms
        // before formatTime gets it.
        holder.addTimeTextView.text = "更新时间 " + addTime.let { if (it == null || it == 0L) formatTime(System.currentTimeMillis()) else formatTime(it * 1000) }

        // A null or empty name shows the phone instead, which may itself be null.
        holder.nameTextView.text = name.let { if (it.isNullOrEmpty()) phone else it }

        holder.locationTextView.text = location.let { if (it.isNullOrEmpty()) "暂无位置" else it }

        // With CONFLATED capacity only the latest pending click is kept, so a burst of clicks
        // collapses into one onCheckLocation call. The button stays unclickable until 500 ms after
        // the callback returns.
        val checkLocationActor = GlobalScope.actor<View>(Dispatchers.Main, capacity = Channel.CONFLATED) {
            for (e in channel) {
                onCheckLocation?.invoke()
                delay(500L)
                holder.checkLocationButton.isClickable = true
            }
        }
        holder.checkLocationButton.useClickActor(checkLocationActor)
        holder.checkLocationButton.setOnClickListener {
            holder.checkLocationButton.isClickable = false
            checkLocationActor.offer(holder.checkLocationButton)
        }

        // This actor does no work of its own; it only re-enables the row 500 ms after a click.
        val rootViewActor = GlobalScope.actor<View>(Dispatchers.Main, capacity = Channel.CONFLATED) {
            for (e in channel) {
                delay(500L)
                holder.rootView.isClickable = true
            }
        }
        holder.rootView.useClickActor(rootViewActor)
        holder.rootView.setOnClickListener {
            holder.rootView.isClickable = false
            rootViewActor.offer(holder.rootView)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.layout_care_user_item
}
