/*
 * Does for the whole application what LocaleActivity does for one screen: the base context is
 * wrapped with the saved language when attached, and each configuration change reapplies that
 * language to the base resources.
 */
package app.locale;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class LocaleApplication extends Application {
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(wrapWithLocale(context));
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (configuration == null) {
            throw new NullPointerException("newConfig");
        }
        super.onConfigurationChanged(configuration);
        updateLocale(configuration);
    }

    public Context wrapWithLocale(Context context) {
        if (context != null) {
            return LocaleUtils.applyLocale(context);
        }
        return context;
    }

    /**
     * The configuration argument is not read; the locale comes only from the saved preference
     * through applyLocale.
     */
    public void updateLocale(Configuration configuration) {
        Context baseContext = getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
        LocaleUtils.applyLocale(baseContext);
    }
}
