/*
 * Turns clicks into values sent to a coroutine channel: each click offers targetView to the
 * channel, and when disable is set the configured view is first made unclickable. offer does not
 * suspend, so a click that arrives while the channel cannot accept it is dropped.
 */
package app.chat.gallery;

import android.view.View;

import kotlinx.coroutines.channels.SendChannel;

public final class OnClickOfferListener implements View.OnClickListener {
    public final SendChannel channel;
    public final boolean disable;
    public final View targetView;
    public final View view;

    public OnClickOfferListener(View view, boolean disable, SendChannel channel, View targetView) {
        this.view = view;
        this.disable = disable;
        this.channel = channel;
        this.targetView = targetView;
    }

    @Override
    public final void onClick(View clicked) {
        if (this.disable) {
            this.view.setClickable(false);
        }
        this.channel.offer(this.targetView);
    }
}
