/*
 * Each tap offers the stored target view to the send channel. If disableAfterClick is set, the
 * stored view is made unclickable before the offer.
 */
package app.friends;

import android.view.View;

public final class ChannelClickOfferListener implements View.OnClickListener {
   public final boolean disableAfterClick;
   public final kotlinx.coroutines.channels.SendChannel<View> channel;
   public final View view;
   public final View target;

   public ChannelClickOfferListener(View view, boolean disableAfterClick, kotlinx.coroutines.channels.SendChannel<View> channel, View target) {
      this.view = view;
      this.disableAfterClick = disableAfterClick;
      this.channel = channel;
      this.target = target;
   }

   @Override
   public final void onClick(View clicked) {
      if (this.disableAfterClick) {
         // The view stays unclickable until some other code calls setClickable(true).
         this.view.setClickable(false);
      }

      this.channel.offer(this.target);
   }
}
