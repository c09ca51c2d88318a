package app.locale;

import a0.t.c.i;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

public class LocaleActivity extends AppCompatActivity {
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
        Context baseContext = getBaseContext();
        i.c(baseContext, "baseContext");
        LocaleUtils.applyLocale(baseContext);
    }

    public Context wrapWithLocale(Context context) {
        if (context != null) {
            return LocaleUtils.applyLocale(context);
        }
        return context;
    }
}
