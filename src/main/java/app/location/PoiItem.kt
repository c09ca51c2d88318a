/*
 * Epoxy model for one saved-location row: bind copies name and location into the holder's text
 * views, showing null as empty, and wires the delete and edit buttons to callbacks set by the
 * caller. Each button gets its own actor on the main dispatcher, so a callback runs one click at a
 * time.
 */
package app.location

import android.annotation.SuppressLint
import android.view.View
import cn.obderel.gps.R
import app.util.useClickActor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class PoiItem: EpoxyModelWithHolder<LocationHolder>() {
    @JvmField
    var name: String?= null
    @JvmField
    var location: String? = null
    @JvmField
    var addTime: Long? = null
    @JvmField
    var onDeleteClick: (() -> Unit)? = null
    @JvmField
    var onEditClick: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun bind(holder: LocationHolder) {

        holder.nameTextView.text = this.name?:""
        holder.locationTextView.text = this.location?:""
        holder.deleteButton.apply {
            // Conflated actor: clicks arriving while one is handled are dropped; the button is re-enabled after 500 ms
            val container = GlobalScope.actor<View>(Dispatchers.Main, capacity = Channel.CONFLATED) {
                // A new actor is created on every bind, and its loop runs for as long as its
                // channel stays open.
                for (view in channel) {
                    // The callback is read when the click is handled, so a value assigned after
                    // bind still takes effect.
                    onDeleteClick?.invoke()
                    delay(500)
                    isClickable = true
                }
            }

            useClickActor(container)
            setOnClickListener {
                // Disabling the button before offering stops further taps until the actor
                // re-enables it after the delay; offer never suspends the click handler.
                isClickable = false
                container.offer(it)
            }
        }

        holder.editButton.apply {
            // Same throttling as the delete button, but this one invokes onEditClick.
            val container = GlobalScope.actor<View>(Dispatchers.Main, capacity = Channel.CONFLATED) {
                for (view in channel) {
                    onEditClick?.invoke()
                    delay(500)
                    isClickable = true
                }
            }

            useClickActor(container)
            setOnClickListener {
                isClickable = false
                container.offer(it)
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_location
}
