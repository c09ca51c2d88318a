/*
 * An Android application class whose constructor does all its setup. It fills the shared
 * LocationHolder info with the device's language, country and time-zone names. It then installs an
 * AppInfo as the service holder and registers three plugins with the global PluginRegistry: a
 * default plugin, a repository plugin and a result handler keyed by a provider string. Both locale
 * hooks are no-ops, so configuration changes never re-wrap the context.
 */
package cn.obderel.gps.app;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collections;
import android.content.Context;
import android.content.res.Configuration;

import app.core.AppInfo;
import app.core.BaseApplication;
import app.core.LocationHolder;
import app.core.LocationInfo;
import app.core.LoginStateProvider;

import app.auth.ServiceHolder;
import lib.common.framework.config.PluginRegistry;
import lib.common.framework.data.Repository;
import lib.common.framework.plugin.DefaultPlugin;
import lib.common.framework.plugin.RepositoryPlugin;
import app.callback.ResultHandler;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class GPSAPP extends BaseApplication {
    public GPSAPP() {
        LocationHolder locationHolder = LocationHolder.instance;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        TimeZone timeZone = TimeZone.getDefault();
        LocationInfo info = LocationHolder.info;
        // The names are asked for in Locale.US, so the stored strings are English display names
        // whatever language the device uses.
        info.systemLanguage = locale.getDisplayLanguage(Locale.US);
        info.systemCountry = locale.getDisplayCountry(Locale.US);
        info.timeZoneName = timeZone.getDisplayName(Locale.US);
        ServiceHolder.instance = new AppInfo();
        PluginRegistry.instance.register(new DefaultPlugin());
        PluginRegistry registry = PluginRegistry.instance;
        Repository repository = this.repository;
        // The inherited repository field falls back to LoginStateProvider.instance and is written
        // back, so the plugin and any later reader share one object.
        if (repository == null) {
            repository = LoginStateProvider.instance;
            this.repository = repository;
        }
        // The repository plugin gets an empty interceptor list.
        List<Object> interceptors = Collections.emptyList();
        registry.register(new RepositoryPlugin(repository, interceptors));
        PluginRegistry.instance.register(new ResultHandler("cn.obderel.gps.provider"));
    }

    @Override
    public void updateLocale(Configuration configuration) {
    }

    /**
     * Returns the given context unchanged, so no locale-specific wrapping is applied.
     */
    @Override
    public Context wrapWithLocale(Context context) {
        return context;
    }
}
