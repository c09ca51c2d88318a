/*
 * Makes an activity follow the language saved by LocaleUtils. attachBaseContext swaps in a context
 * set to that language before any resources are read, and onConfigurationChanged reapplies the
 * language to the base context after each system configuration change.
 */
package app.locale;

import kotlin.jvm.internal.Intrinsics;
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
            throw new NullPointerException("newConfig");
        }
        super.onConfigurationChanged(configuration);
        Context baseContext = getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
        // The returned context is dropped; the reapply works because applyLocale also rewrites the
        // base resources' configuration when it differs.
        LocaleUtils.applyLocale(baseContext);
    }

    public Context wrapWithLocale(Context context) {
        if (context != null) {
            return LocaleUtils.applyLocale(context);
        }
        return context;
    }
}
