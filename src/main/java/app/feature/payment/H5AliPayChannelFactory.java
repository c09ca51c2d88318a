/*
 * Builds a channel of the imported H5 payment class for the activity given at construction, which
 * must not be null. Nothing is cached, so every create call yields a separate channel.
 */
package app.feature.payment;

import app.payment.alipay.H5AliPay;

import app.navigation.NavigatorActivity;
import app.payment.PayChannel;
import core.navigator.NavigatorFactory;

public final class H5AliPayChannelFactory implements NavigatorFactory {
    public final NavigatorActivity activity;

    public H5AliPayChannelFactory(NavigatorActivity navigatorActivity) {
        if (navigatorActivity == null) {
            throw new NullPointerException("navigatorActivity");
        }
        this.activity = navigatorActivity;
    }

    @Override
    public PayChannel create() {
        return new H5AliPay(this.activity);
    }
}
