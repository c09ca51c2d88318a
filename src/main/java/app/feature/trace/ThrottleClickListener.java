/*
 * Click listener that passes a fixed target view to a coroutine send channel without suspending.
 * With disableAfterClick set, the stored view is made unclickable before the send.
 */
package app.feature.trace;

import android.view.View;

import kotlinx.coroutines.channels.SendChannel;

public final class ThrottleClickListener implements View.OnClickListener {
    public final SendChannel channel;
    public final boolean disableAfterClick;
    public final View targetView;
    public final View view;

    public ThrottleClickListener(View view, boolean disableAfterClick, SendChannel channel, View targetView) {
        this.view = view;
        this.disableAfterClick = disableAfterClick;
        this.channel = channel;
        this.targetView = targetView;
    }

    @Override
    public final void onClick(View clickedView) {
        // This disables the stored view, not necessarily clickedView, and nothing here turns it
        // back on. The offer result is ignored, so a full channel drops the target.
        if (this.disableAfterClick) {
            this.view.setClickable(false);
        }
        // hand the target view to the click channel
        this.channel.offer(this.targetView);
    }
}
