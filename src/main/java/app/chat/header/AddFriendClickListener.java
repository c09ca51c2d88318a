/*
 * Click listener that, on each click, can first make the given view unclickable and then offers
 * the target view to a send channel. The click is handed to whatever consumes that channel.
 */
package app.chat.header;

import android.view.View;

public final class AddFriendClickListener implements View.OnClickListener {

    public final View view;
    public final boolean disableOnClick;
    public final kotlinx.coroutines.channels.SendChannel channel;
    public final View targetView;

    public AddFriendClickListener(View view, boolean disableOnClick, kotlinx.coroutines.channels.SendChannel channel, View targetView) {
        this.view = view;
        this.disableOnClick = disableOnClick;
        this.channel = channel;
        this.targetView = targetView;
    }

    @Override
      public final void onClick(View clicked) {
          if (this.disableOnClick) {
              this.view.setClickable(false);
          }
          // offer never suspends the click handler. Whether the element is kept depends on the
          // channel's capacity.
          this.channel.offer(this.targetView);
      }
}
