/*
 * Builds a payment channel of the class imported from the checkout package, bound to the activity
 * given at construction. The constructor rejects a null activity, so create always passes a
 * non-null one.
 */
package app.feature.payment;

import app.checkout.beifubao.BeifuBaoWeChatPay;

import app.navigation.NavigatorActivity;
import app.payment.PayChannel;
import core.navigator.NavigatorFactory;

public final class BeifubaoPayChannelFactory implements NavigatorFactory {
    public final NavigatorActivity activity;

    public BeifubaoPayChannelFactory(NavigatorActivity navigatorActivity) {
        if (navigatorActivity == null) {
            throw new NullPointerException("navigatorActivity");
        }
        this.activity = navigatorActivity;
    }

    @Override
    public PayChannel create() {
        // Each call returns a fresh channel; none is cached.
        return new BeifuBaoWeChatPay(this.activity);
    }
}
