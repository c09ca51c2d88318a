/*
 * Immutable Parcelable pair of latitude and longitude, mapped from the JSON keys lat and lng. The
 * parcel holds two doubles with latitude first, and GeoLocationCreator reads them back in that
 * order. equals uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which matches
 * Double.hashCode.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class GeoLocation implements Parcelable {
   @SerializedName("lat")
   public final double lat;
   @SerializedName("lng")
   public final double lng;
   public static final Creator CREATOR = new GeoLocation.GeoLocationCreator();

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeDouble(this.lat);
      parcel.writeDouble(this.lng);
   }

   public int describeContents() {
      return 0;
   }

   public GeoLocation(double lat, double lng) {
      this.lat = lat;
      this.lng = lng;
   }

   public String toString() {
      return "Location(lat=" + this.lat + ", lng=" + this.lng + ")";
   }

   public int hashCode() {
      // Folds both coordinates with a multiplier, so swapping lat and lng usually changes the
      // hash.
      return Double.hashCode(this.lat) * 31 + Double.hashCode(this.lng);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof GeoLocation) {
            GeoLocation location = (GeoLocation)other;
            if (Double.compare(this.lat, location.lat) == 0 && Double.compare(this.lng, location.lng) == 0) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public static final class GeoLocationCreator implements Creator {
      public final Object createFromParcel(Parcel in) {
         // The first readDouble is lat and the second is lng, matching writeToParcel.
         return new GeoLocation(in.readDouble(), in.readDouble());
      }

      public final Object[] newArray(int size) {
         return new GeoLocation[size];
      }
   }
}
