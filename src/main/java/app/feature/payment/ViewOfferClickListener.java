package app.feature.payment;

import android.view.View;

import t.a.n2.v_2;

public final class ViewOfferClickListener implements View.OnClickListener {
    public final v_2 channel;
    public final boolean disableAfterClick;
    public final View targetView;
    public final View view;

    public ViewOfferClickListener(View view, boolean disableAfterClick, v_2 channel, View targetView) {
        this.view = view;
        this.disableAfterClick = disableAfterClick;
        this.channel = channel;
        this.targetView = targetView;
    }

    @Override
    public final void onClick(View clickedView) {
        if (this.disableAfterClick) {
            this.view.setClickable(false);
        }
        this.channel.offer(this.targetView);
    }
}
