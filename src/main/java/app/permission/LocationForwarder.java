package app.permission;

import a0.t.b.l;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import app.model.parcel.StringParcelable;
import app.model.parcel.ApiResult.ApiSuccess;
import app.res.StringRes;
import app.util.NetworkUtilsKt;

public final class LocationForwarder implements LocationListener {
    public final l callback;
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

    public LocationForwarder(l callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            this.callback.R(new ApiSuccess<>(location));
            return;
        }
        this.callback.R(NetworkUtilsKt.apiError(new StringParcelable(this.context.getString(StringRes.get_location_failed_msg))));
    }
}
