/*
 * Epoxy model for the add-friend row at the top of the list. Each bind routes the row's clicks
 * through a main-thread actor, so clickCallback runs at most once per 500 ms before the row
 * becomes clickable again.
 */
package app.friends

import android.view.View
import cn.obderel.gps.R
import com.airbnb.epoxy.EpoxyModelWithHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay

abstract class TopAddFriendItem : EpoxyModelWithHolder<AddFriendViewHolder>() {

  override fun bind(holder: AddFriendViewHolder) {
    val rootView = holder.itemRootView
    // Clicks are debounced: the view stays unclickable until 500 ms after the callback ran
    val clicks = GlobalScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) {
      for (view in channel) {
        clickCallback?.invoke()
        delay(500L)
        rootView.isClickable = true
      }
    }
    rootView.setOnClickListener {
      // Disabling the view before queuing stops further taps from arriving while the callback and
      // delay run.
      rootView.isClickable = false
      clicks.offer(rootView)
    }
  }

  override fun getDefaultLayout(): Int = R.layout.contact_item_top_add_friend

  @JvmField
  var clickCallback: (() -> Unit)? = null
}
