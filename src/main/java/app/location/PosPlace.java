/*
 * Immutable Parcelable record for a saved place: a numeric id, longitude, latitude, add time, an
 * int radius, a name and an address, mapped from JSON keys such as add_time, lng and lat. The
 * parcel layout is long, double, double, long, int, string, string, and PosPlaceCreator reads the
 * same sequence back. PosPlaceListResp embeds these records in its own parcel, so changing this
 * layout changes that one as well. copyWithDefaults builds a modified copy.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PosPlace implements Parcelable {
   @SerializedName("id")
   public final long id;
   @SerializedName("lng")
   public final double longitude;
   @SerializedName("lat")
   public final double latitude;
   @SerializedName("add_time")
   public final long addTime;
   @SerializedName("radius")
   public final int radius;
   @SerializedName("name")
   public final String name;
   @SerializedName("address")
   public final String address;
   public static final Creator CREATOR = new PosPlace.PosPlaceCreator();

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(this.id);
      // Longitude comes before latitude here and in the constructor. This is the opposite of
      // GeoLocation, which writes lat first.
      parcel.writeDouble(this.longitude);
      parcel.writeDouble(this.latitude);
      parcel.writeLong(this.addTime);
      parcel.writeInt(this.radius);
      parcel.writeString(this.name);
      parcel.writeString(this.address);
   }

   public int describeContents() {
      return 0;
   }

   public PosPlace(long id, double longitude, double latitude, long addTime, int radius, String name, String address) {
      this.id = id;
      this.longitude = longitude;
      this.latitude = latitude;
      this.addTime = addTime;
      this.radius = radius;
      this.name = name;
      this.address = address;
   }

   // Each set bit in mask takes the value from source instead of the given argument.
   public static PosPlace copyWithDefaults(PosPlace source, long id, double longitude, double latitude, long addTime, int radius, String name, String address, int mask) {
      // Each mask bit matches a constructor position: 1 id, 2 longitude, 4 latitude, 8 addTime, 16
      // radius, 32 name, 64 address. For example, mask 33 (1 + 32) keeps the source's id and name
      // and uses the passed values for the other five fields.
      if ((mask & 1) != 0) {
         id = source.id;
      }

      if ((mask & 2) != 0) {
         longitude = source.longitude;
      }

      if ((mask & 4) != 0) {
         latitude = source.latitude;
      }

      if ((mask & 8) != 0) {
         addTime = source.addTime;
      }

      if ((mask & 16) != 0) {
         radius = source.radius;
      }

      if ((mask & 32) != 0) {
         name = source.name;
      }

      if ((mask & 64) != 0) {
         address = source.address;
      }

      // With mask 0 the place is built only from the arguments; with mask 127 every field comes
      // from source.
      return new PosPlace(id, longitude, latitude, addTime, radius, name, address);
   }

   public String toString() {
      return "PosPlace(id=" + this.id + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", addTime=" + this.addTime + ", radius=" + this.radius + ", name=" + this.name + ", address=" + this.address + ")";
   }

   public int hashCode() {
      long value = this.id;
      int result = Long.hashCode(value);
      result = result * 31 + Double.hashCode(this.longitude);
      result = result * 31 + Double.hashCode(this.latitude);
      value = this.addTime;
      // addTime and radius are folded in one step, and radius is added as a plain int.
      result = (result * 31 + Long.hashCode(value)) * 31 + this.radius;
      String text = this.name;
      result = result * 31 + (text != null ? text.hashCode() : 0);
      text = this.address;
      result = result * 31 + (text != null ? text.hashCode() : 0);
      return result;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PosPlace) {
            PosPlace place = (PosPlace)other;
            // Double.compare makes two NaN coordinates count as equal, which matches
            // Double.hashCode.
            if (this.id == place.id && Double.compare(this.longitude, place.longitude) == 0 && Double.compare(this.latitude, place.latitude) == 0 && this.addTime == place.addTime && this.radius == place.radius && Intrinsics.areEqual(this.name, place.name) && Intrinsics.areEqual(this.address, place.address)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public static final class PosPlaceCreator implements Creator {
      public final Object createFromParcel(Parcel in) {
         // Reads must follow the writeToParcel order exactly. A shifted read would, for example,
         // put the add time into the id or swap the coordinates.
         return new PosPlace(in.readLong(), in.readDouble(), in.readDouble(), in.readLong(), in.readInt(), in.readString(), in.readString());
      }

      public final Object[] newArray(int size) {
         return new PosPlace[size];
      }
   }
}
