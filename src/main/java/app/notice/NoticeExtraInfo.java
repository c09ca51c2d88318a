/*
 * Small record of an id with an optional latitude and longitude, mapped from the JSON keys id, lat
 * and lng and passed between components as a Parcelable. Null coordinates are allowed and survive
 * the parcel round trip through 1 or 0 presence flags. equals and hashCode treat two nulls as
 * equal.
 */
package app.notice;

import java.util.Objects;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class NoticeExtraInfo implements Parcelable {
   /**
    * Creator used by Android, and by Notice's creator, to read this type back from a parcel.
    */
   public static final Parcelable.Creator CREATOR = new NoticeExtraInfoCreator();
   @SerializedName("id")
   public final int id;
   @SerializedName("lat")
   public final Float latitude;
   @SerializedName("lng")
   public final Float longitude;

   public NoticeExtraInfo(int id, Float latitude, Float longitude) {
      this.id = id;
      this.latitude = latitude;
      this.longitude = longitude;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object object) {
      if (this != object) {
         if (object instanceof NoticeExtraInfo) {
            NoticeExtraInfo other = (NoticeExtraInfo) object;
            // Boxed Float equality goes by bit pattern, so NaN matches NaN while 0.0 and -0.0
            // differ.
            if (this.id == other.id && Objects.equals(this.latitude, other.latitude) && Objects.equals(this.longitude, other.longitude)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Worked example: id 2 with both coordinates null gives (2 * 31 + 0) * 31 + 0 = 1922.
      int result = this.id * 31;
      int fieldHash;
      if (this.latitude != null) {
         fieldHash = this.latitude.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      if (this.longitude != null) {
         fieldHash = this.longitude.hashCode();
      } else {
         fieldHash = 0;
      }

      return result + fieldHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("NoticeExtraInfo(id=");
      builder.append(this.id);
      builder.append(", latitude=");
      builder.append(this.latitude);
      builder.append(", longitude=");
      builder.append(this.longitude);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      if (parcel == null) {
         throw new NullPointerException("parcel");
      }
      parcel.writeInt(this.id);
      Float latitude = this.latitude;
      // Layout example: id 5, latitude 1.5 and longitude null write int 5, int 1, float 1.5, int
      // 0.
      if (latitude != null) {
         parcel.writeInt(1);
         parcel.writeFloat(latitude);
      } else {
         parcel.writeInt(0);
      }

      Float longitude = this.longitude;
      if (longitude != null) {
         parcel.writeInt(1);
         parcel.writeFloat(longitude);
      } else {
         parcel.writeInt(0);
      }
   }

   public static final class NoticeExtraInfoCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         if (parcel != null) {
            // Java evaluates arguments left to right, so the reads consume the id, each flag and
            // each float in the order writeToParcel wrote them.
            return new NoticeExtraInfo(parcel.readInt(), parcel.readInt() != 0 ? Float.valueOf(parcel.readFloat()) : null, parcel.readInt() != 0 ? Float.valueOf(parcel.readFloat()) : null);
         } else {
            throw new NullPointerException("in");
         }
      }

      @Override
      public final Object[] newArray(int size) {
         return new NoticeExtraInfo[size];
      }
   }
}
