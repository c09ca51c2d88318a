package app.feature.payment;

import a0.t.c.i;

import app.checkout.beifubao.BeifubaoWeChatPay;

import app.navigation.NavigatorActivity;
import core.navigator.Navigator;
import core.navigator.NavigatorFactory;

public final class DialogNavigatorFactory implements NavigatorFactory {
    public final NavigatorActivity activity;

    public DialogNavigatorFactory(NavigatorActivity navigatorActivity) {
        if (navigatorActivity == null) {
            i.h("navigatorActivity");
            throw null;
        }
        this.activity = navigatorActivity;
    }

    @Override
    public Navigator create() {
        return new BeifubaoWeChatPay(this.activity);
    }
}
