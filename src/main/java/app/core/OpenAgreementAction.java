/*
 * Click action that opens the first privacy URL for the stored context as an untitled page shown
 * through the navigator. The URL is looked up on each invoke, not at construction.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import app.navigation.NavigatorApi;
import app.util.PrivacyKt;
import base.app.framework.ui.page.PageFragment;

public final class OpenAgreementAction extends Lambda implements Function0 {
    public final Context context;
    public final NavigatorApi host;

    @Override
    public Object invoke() {
        NavigatorApi host = this.host;
        // With a null navigator the click does nothing; the action returns Unit either way.
        if (host != null) {
            String url = PrivacyKt.firstPrivacyUrl(this.context);
            String title = null;
            host.showDialog(PageFragment.Companion.pageOf(url, title), true, null);
        }

        return Unit.INSTANCE;
    }

    // The int and String arguments are not used
    public OpenAgreementAction(Context context, int value, NavigatorApi host, String text) {
        super(0);
        this.context = context;
        this.host = host;
    }
}
