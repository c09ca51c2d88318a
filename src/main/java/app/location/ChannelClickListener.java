/*
 * Click handler that sends a target view into a coroutine send channel, and can make the clicked
 * view unclickable first.
 */
package app.location;

import android.view.View;

public final class ChannelClickListener implements View.OnClickListener {
   public final View view;
   public final boolean disableAfterClick;
   public final kotlinx.coroutines.channels.SendChannel channel;
   public final View target;

   @Override
   public final void onClick(View v) {
      // Turning off clickability on the first click stops later taps from sending more values
      // until something makes the view clickable again.
      if (this.disableAfterClick) {
         this.view.setClickable(false);
      }

      // offer does not suspend, so the click never blocks the main thread.
      this.channel.offer(this.target);
   }

   public ChannelClickListener(View view, boolean disableAfterClick, kotlinx.coroutines.channels.SendChannel channel, View target) {
      this.view = view;
      this.disableAfterClick = disableAfterClick;
      this.channel = channel;
      this.target = target;
   }
}
