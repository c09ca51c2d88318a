/*
 * Forwards a tapped view into a coroutine send channel. When clickable is true, it first turns off
 * clicks on clickableView, so further taps are ignored until other code turns them back on.
 */
package app.feature.sos;

import android.view.View;

public final class ContactClickListener implements View.OnClickListener {
    public final kotlinx.coroutines.channels.SendChannel channel;
    public final View clickableView;
    public final boolean clickable;
    public final View targetView;

    public ContactClickListener(View clickableView, boolean clickable, kotlinx.coroutines.channels.SendChannel channel, View targetView) {
        this.clickableView = clickableView;
        this.clickable = clickable;
        this.channel = channel;
        this.targetView = targetView;
    }

    @Override
    public final void onClick(View view) {
        if (this.clickable) {
            this.clickableView.setClickable(false);
        }
        // offer does not suspend, so it is safe on the UI thread; for a conflated channel it
        // replaces any view still waiting.
        this.channel.offer(this.targetView);
    }
}
