/*
 * Epoxy model for a top user row. Bind shows the title and loads imageUrl into the avatar as a
 * circle crop with Glide. It routes row clicks through a main-thread actor that runs clickCallback
 * and re-enables the view after 500 ms.
 */
package app.friends

import android.view.View
import cn.obderel.gps.R
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay

abstract class TopUserItem : EpoxyModelWithHolder<TopUserViewHolder>() {

  override fun bind(holder: TopUserViewHolder) {
    val rootView = holder.itemRootView
    // Clicks are debounced: the view stays unclickable until 500 ms after the callback ran
    val clicks = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
      for (view in channel) {
        clickCallback?.invoke()
        delay(500L)
        // The actor runs on Dispatchers.Main, so this view change happens on the UI thread.
        rootView.isClickable = true
      }
    }
    rootView.setOnClickListener {
      rootView.isClickable = false
      // The channel is conflated, so if an offer arrives while the actor is busy, only the latest
      // one is kept.
      clicks.offer(rootView)
    }

    holder.titleTextView.text = title

    val request = Glide.with(holder.avatarView)
        .load(imageUrl)
        .circleCrop()

    request.into(holder.avatarView)
  }

  override fun getDefaultLayout(): Int = R.layout.contact_item_top_node_list

  @JvmField
  var imageUrl: String = ""
  @JvmField
  var title: String = ""
  @JvmField
  var clickCallback: (() -> Unit)? = null
}
