/*
 * Keeps the app language in a private "language" preferences file under "CHOOSE_LANGUAGE".
 * getSavedLanguage reads that key, getLocale prefers it and falls back to the system
 * configuration, getConfigLocale reads the primary locale on any API level, and applyLocale
 * rebuilds resources only when the saved language (or "en") differs from the current one.
 */
package app.locale;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public final class LocaleUtils {
    public static final Locale getLocale(Context context) {
        String savedLanguage;
        Locale locale = null;
        if (context == null) {
            throw new NullPointerException("c");
        }
        savedLanguage = getSavedLanguage(context);
        // Any saved string wins over the system locale; only a missing key falls through to the
        // configuration.
        if (savedLanguage != null) {
            locale = new Locale(savedLanguage);
        }
        if (locale != null) {
            return locale;
        }
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "c.resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "c.resources.configuration");
        return getConfigLocale(configuration);
    }

    public static final Locale getConfigLocale(Configuration configuration) {
        Locale locale;
        String expression;
        // API 24 and later keep a locale list whose first entry is the primary one; older releases
        // have only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
            expression = "config.locales[0]";
        } else {
            locale = configuration.locale;
            expression = "config.locale";
        }
        Intrinsics.checkNotNullExpressionValue(locale, expression);
        return locale;
    }

    public static final String getSavedLanguage(Context context) {
        if (context == null) {
            throw new NullPointerException("c");
        }
        return context.getSharedPreferences("language", Context.MODE_PRIVATE).getString("CHOOSE_LANGUAGE", null);
    }

    // Stores the chosen language (default "en") and returns a context using it.
    public static final Context applyLocale(Context context) {
        String language;
        Context localized;
        String savedLanguage = getSavedLanguage(context);
        if (savedLanguage == null) {
            savedLanguage = "en";
        }
        Locale locale = new Locale(savedLanguage);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "c.resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "c.resources.configuration");
        // Compared as toString text, so a saved "en" against a configured "en_US" counts as
        // different and the configuration is rebuilt with the bare language.
        if (Objects.equals(locale.toString(), getConfigLocale(configuration).toString())) {
            localized = context;
        } else {
            language = locale.getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "targetLocale.language");
            // commit writes synchronously, so the language is on disk before the new context is
            // built.
            context.getSharedPreferences("language", Context.MODE_PRIVATE).edit().putString("CHOOSE_LANGUAGE", language).commit();
            Resources res = context.getResources();
            Intrinsics.checkNotNullExpressionValue(res, "res");
            Configuration current = res.getConfiguration();
            // A copy is changed so the configuration held by the resources is not altered in
            // place.
            Configuration config = new Configuration(current);
            config.setLocale(locale);
            Context configured = context.createConfigurationContext(config);
            Intrinsics.checkNotNullExpressionValue(configured, "ctx.createConfigurationContext(config)");
            // The original resources are updated too, which is what callers that discard the
            // returned context depend on.
            res.updateConfiguration(config, res.getDisplayMetrics());
            localized = configured;
        }
        return localized;
    }
}
