package app.friends;

import android.view.View;

public final class ChannelClickOfferListener implements View.OnClickListener {
   public final boolean disableAfterClick;
   public final t.a.n2.v_2 channel;
   public final View view;
   public final View target;

   public ChannelClickOfferListener(View view, boolean disableAfterClick, t.a.n2.v_2 channel, View target) {
      this.view = view;
      this.disableAfterClick = disableAfterClick;
      this.channel = channel;
      this.target = target;
   }

   @Override
   public final void onClick(View clicked) {
      if (this.disableAfterClick) {
         this.view.setClickable(false);
      }

      this.channel.offer(this.target);
   }
}
