/*
 * Immutable Parcelable point-of-interest record with nested AdInfo and GeoLocation values, plus
 * address, category, id, phone, title and an int type, mapped from JSON keys such as ad_info and
 * tel. writeToParcel writes the nested values' fields inline with no marker, and
 * TencentPoiEntityCreator calls their creators at the same positions. Outer and inner fields
 * therefore form one flat sequence that must be read exactly as written. equals and hashCode cover
 * all eight fields with null-aware comparisons.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TencentPoiEntity implements Parcelable {
   @SerializedName("ad_info")
   public final AdInfo adInfo;
   @SerializedName("address")
   public final String address;
   @SerializedName("category")
   public final String category;
   @SerializedName("id")
   public final String id;
   @SerializedName("location")
   public final GeoLocation location;
   @SerializedName("tel")
   public final String tel;
   @SerializedName("title")
   public final String title;
   @SerializedName("type")
   public final int type;
   public static final Creator CREATOR = new TencentPoiEntity.TencentPoiEntityCreator();

   public void writeToParcel(Parcel parcel, int flags) {
      // Writes the four AdInfo fields straight into this parcel, so they take the first slots,
      // before the address.
      this.adInfo.writeToParcel(parcel, 0);
      parcel.writeString(this.address);
      parcel.writeString(this.category);
      parcel.writeString(this.id);
      // The two coordinate doubles come after the id and before tel.
      this.location.writeToParcel(parcel, 0);
      parcel.writeString(this.tel);
      parcel.writeString(this.title);
      parcel.writeInt(this.type);
   }

   public int describeContents() {
      return 0;
   }

   public TencentPoiEntity(AdInfo adInfo, String address, String category, String id, GeoLocation location, String tel, String title, int type) {
      super();
      this.adInfo = adInfo;
      this.address = address;
      this.category = category;
      this.id = id;
      this.location = location;
      this.tel = tel;
      this.title = title;
      this.type = type;
   }

   public String toString() {
      return "TencentPoiEntity(adInfo=" + this.adInfo + ", address=" + this.address + ", category=" + this.category + ", id=" + this.id + ", location=" + this.location + ", tel=" + this.tel + ", title=" + this.title + ", type=" + this.type + ")";
   }

   public int hashCode() {
      AdInfo info = this.adInfo;
      // Each step adds a field and then multiplies, ending with + type, which gives the same
      // result as the usual fold. For example, with all references null and type 5, the result is
      // 5.
      int result = (info != null ? info.hashCode() : 0) * 31;
      String text = this.address;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.category;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.id;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      GeoLocation geo = this.location;
      result = (result + (geo != null ? geo.hashCode() : 0)) * 31;
      text = this.tel;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.title;
      return (result + (text != null ? text.hashCode() : 0)) * 31 + this.type;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TencentPoiEntity) {
            TencentPoiEntity poi = (TencentPoiEntity)other;
            if (Intrinsics.areEqual(this.adInfo, poi.adInfo) && Intrinsics.areEqual(this.address, poi.address) && Intrinsics.areEqual(this.category, poi.category) && Intrinsics.areEqual(this.id, poi.id) && Intrinsics.areEqual(this.location, poi.location) && Intrinsics.areEqual(this.tel, poi.tel) && Intrinsics.areEqual(this.title, poi.title) && this.type == poi.type) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public static final class TencentPoiEntityCreator implements Creator {
      public final Object createFromParcel(Parcel in) {
         // Arguments are evaluated left to right, so the AdInfo creator reads its int and three
         // strings before the address is read. The GeoLocation creator reads between the id and
         // tel.
         return new TencentPoiEntity((AdInfo)AdInfo.CREATOR.createFromParcel(in), in.readString(), in.readString(), in.readString(), (GeoLocation)GeoLocation.CREATOR.createFromParcel(in), in.readString(), in.readString(), in.readInt());
      }

      public final Object[] newArray(int size) {
         return new TencentPoiEntity[size];
      }
   }
}
