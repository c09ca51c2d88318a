package app.chat.gallery;

import android.view.View;

import t.a.n2.v_2;

public final class OnClickOfferListener implements View.OnClickListener {
    public final v_2 channel;
    public final boolean disable;
    public final View targetView;
    public final View view;

    public OnClickOfferListener(View view, boolean disable, v_2 channel, View targetView) {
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
