/*
 * Latitude and longitude pair parsed from the "lat" and "lng" JSON keys. It is passed between
 * components as a Parcelable of two floats, latitude first.
 */
package app.feature.history;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public final class TracePosDetail implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TracePosDetailCreator();

    @SerializedName("lat") public final float latitude;
    @SerializedName("lng") public final float longitude;

    public TracePosDetail(float lat, float lng) {
        this.latitude = lat;
        this.longitude = lng;
    }

    // region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            throw new NullPointerException("parcel");
        }
        // createFromParcel reads latitude and then longitude, so the write order here must stay
        // the same.
        parcel.writeFloat(this.latitude);
        parcel.writeFloat(this.longitude);
    }

    public static final class TracePosDetailCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                throw new NullPointerException("in");
            }
            return new TracePosDetail(in.readFloat(), in.readFloat());
        }

        @Override
        public final Object[] newArray(int size) {
            return new TracePosDetail[size];
        }
    }

    // endregion

    //region Object

    @Override public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof TracePosDetail) {
            TracePosDetail that = (TracePosDetail) other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // keeps equals consistent with the bit-based hashCode.
            return Float.compare(that.latitude, latitude) == 0 && Float.compare(that.longitude, longitude) == 0;
        }
        return false;
    }

    @Override public int hashCode() {
        // Example: (0.0f, 0.0f) hashes to 0. (-0.0f, 0.0f) starts from bits 0x80000000, and after
        // multiplying by 31 with int wraparound it stays at Integer.MIN_VALUE.
        int result = Float.floatToIntBits(latitude);
        result *= 31;
        result += Float.floatToIntBits(longitude);
        return result;
    }

    @Override
    public String toString() {
        return "TracePosDetail(latitude=" + latitude + ", longitude=" + longitude + ")";
    }

    //endregion
}
