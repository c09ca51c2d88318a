/*
 * Adapts Android location updates to a one-argument callback: a non-null location is passed on
 * wrapped in ApiSuccess, and a null one as an API error carrying a localised failure message. The
 * status and provider callbacks are empty, so only location changes reach the callback.
 */
package app.permission;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import app.model.parcel.StringParcelable;
import app.model.parcel.ApiResult.ApiSuccess;
import app.res.StringRes;
import app.util.NetworkUtilsKt;

public final class LocationForwarder implements LocationListener {
    public final Function1 callback;
    public final Context context;

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public LocationForwarder(Function1 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            this.callback.invoke(new ApiSuccess<>(location));
            return;
        }
        // The context is used only here, to resolve the failure text from string resources.
        this.callback.invoke(NetworkUtilsKt.apiError(new StringParcelable(this.context.getString(StringRes.get_location_failed_msg))));
    }
}
