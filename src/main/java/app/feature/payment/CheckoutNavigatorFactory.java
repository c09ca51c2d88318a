package app.feature.payment;

import a0.t.c.i;

import app.feature.payment.generic.GenericCheckoutNavigator;

import app.navigation.NavigatorActivity;
import core.navigator.Navigator;
import core.navigator.NavigatorFactory;

public final class CheckoutNavigatorFactory implements NavigatorFactory {
    public final NavigatorActivity activity;

    public CheckoutNavigatorFactory(NavigatorActivity navigatorActivity) {
        if (navigatorActivity == null) {
            i.h("navigatorActivity");
            throw null;
        }
        this.activity = navigatorActivity;
    }

    @Override
    public Navigator create() {
        return new GenericCheckoutNavigator(this.activity);
    }
}
