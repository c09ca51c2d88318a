/*
 * Builds the same-package pay handler for the activity given at construction. A null activity is
 * rejected up front, and each create call returns a new handler.
 */
package app.feature.payment;

import app.navigation.NavigatorActivity;
import app.payment.PayChannel;
import core.navigator.NavigatorFactory;

public final class WxPayChannelFactory implements NavigatorFactory {
    public final NavigatorActivity activity;

    public WxPayChannelFactory(NavigatorActivity navigatorActivity) {
        if (navigatorActivity == null) {
            throw new NullPointerException("navigatorActivity");
        }
        this.activity = navigatorActivity;
    }

    @Override
    public PayChannel create() {
        return new WxPayHandler(this.activity);
    }
}
