package app.core;

import android.content.Context;

import app.navigation.NavigatorApi;
import lib.common.framework.page.web.dialog.WebPageFactory;
import t.a.a.t_2;
import v.t.z_2;

public final class OpenAgreementAction extends a0.t.c.j implements a0.t.b.a {
    public final Context context;
    public final NavigatorApi host;

    @Override
    public Object invoke() {
        NavigatorApi host = this.host;
        if (host != null) {
            String url = z_2.z0(this.context);
            String title = (String) null;
            t_2.Q(host, WebPageFactory.create(url, title), false, null, 6, null);
        }

        return a0.o.a;
    }

    // The int and String arguments are not used
    public OpenAgreementAction(Context context, int value, NavigatorApi host, String text) {
        super(0);
        this.context = context;
        this.host = host;
    }
}
