/*
 * Immutable Parcelable value that holds an administrative code and the city, district and province
 * names; the SerializedName annotations give the JSON keys. writeToParcel and
 * AdInfoCreator.createFromParcel form a pair: the first writes the int and then the three strings,
 * and the second reads them back in that same order, so the two must change together. equals and
 * hashCode cover all four fields, and two null strings count as equal.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AdInfo implements Parcelable {
   @SerializedName("adcode")
   public final int adCode;
   @SerializedName("city")
   public final String city;
   @SerializedName("district")
   public final String district;
   @SerializedName("province")
   public final String province;
   public static final Creator CREATOR = new AdInfo.AdInfoCreator();

   public void writeToParcel(Parcel parcel, int flags) {
      // Writes must stay in the order createFromParcel reads them: the int first, then city,
      // district and province. writeString accepts null, and readString returns it as null.
      parcel.writeInt(this.adCode);
      parcel.writeString(this.city);
      parcel.writeString(this.district);
      parcel.writeString(this.province);
   }

   public int describeContents() {
      return 0;
   }

   public AdInfo(int adCode, String city, String district, String province) {
      this.adCode = adCode;
      this.city = city;
      this.district = district;
      this.province = province;
   }

   public AdInfo() {
      // Gives adCode 0 and sets all three names to null.
      this(0, null, null, null);
   }

   public String toString() {
      return "AdInfo(adcode=" + this.adCode + ", city=" + this.city + ", district=" + this.district + ", province=" + this.province + ")";
   }

   public int hashCode() {
      // Uses the usual multiply-by-31 fold and counts a null name as 0. For example, adCode 1 with
      // all names null gives 1, then 31, then 961, then 29791.
      int result = this.adCode;
      String text = this.city;
      result = result * 31 + (text != null ? text.hashCode() : 0);
      text = this.district;
      result = result * 31 + (text != null ? text.hashCode() : 0);
      text = this.province;
      result = result * 31 + (text != null ? text.hashCode() : 0);
      return result;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AdInfo) {
            AdInfo info = (AdInfo)other;
            if (this.adCode == info.adCode && Intrinsics.areEqual(this.city, info.city) && Intrinsics.areEqual(this.district, info.district) && Intrinsics.areEqual(this.province, info.province)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public static final class AdInfoCreator implements Creator {
      public final Object createFromParcel(Parcel in) {
         // Java evaluates arguments left to right, so the three readString calls yield city,
         // district and province in the order they were written.
         return new AdInfo(in.readInt(), in.readString(), in.readString(), in.readString());
      }

      public final Object[] newArray(int size) {
         return new AdInfo[size];
      }
   }
}
