package app.locale;

import a0.t.c.i;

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
            i.h("newConfig");
            throw null;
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

    public void updateLocale(Configuration configuration) {
        Context baseContext = getBaseContext();
        i.c(baseContext, "baseContext");
        LocaleUtils.applyLocale(baseContext);
    }
}
