/*
 * Parcelable wrapper for a list of PosPlace records under the JSON key list; the list may be null.
 * The parcel holds a presence flag and, when the list is present, a count followed by each place's
 * own parcel fields. PosPlaceListRespCreator rebuilds an ArrayList from that layout and keeps a
 * null list distinct from an empty one.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PosPlaceListResp implements Parcelable {
   @SerializedName("list")
   public final List<PosPlace> list;
   public static final Creator CREATOR = new PosPlaceListResp.PosPlaceListRespCreator();

   public void writeToParcel(Parcel parcel, int flags) {
      List<PosPlace> places = this.list;
      // A leading 1 marks a present list, 0 a null one.
      if (places != null) {
         parcel.writeInt(1);
         // The size is written before the elements so the reader knows how many records follow. An
         // empty list writes just 1 and then 0.
         parcel.writeInt(places.size());
         Iterator<PosPlace> iterator = places.iterator();

         while(iterator.hasNext()) {
            PosPlace place = iterator.next();
            place.writeToParcel(parcel, 0);
         }
      } else {
         parcel.writeInt(0);
      }

   }

   public int describeContents() {
      return 0;
   }

   public PosPlaceListResp(List<PosPlace> list) {
      this.list = list;
   }

   public PosPlaceListResp() {
      this(null);
   }

   public String toString() {
      return "PosPlaceListResp(list=" + this.list + ")";
   }

   public int hashCode() {
      List<PosPlace> places = this.list;
      // Uses List.hashCode, so element order matters; a null list hashes to 0.
      return places != null ? places.hashCode() : 0;
   }

   public boolean equals(Object other) {
      return this != other ? (other instanceof PosPlaceListResp ? Intrinsics.areEqual(this.list, ((PosPlaceListResp)other).list) : false) : true;
   }

   public static final class PosPlaceListRespCreator implements Creator {
      public final Object createFromParcel(Parcel in) {
         List<PosPlace> places;
         if (in.readInt() != 0) {
            int length = in.readInt();
            places = new ArrayList<>(length);

            // Counts down from the stored size. For example, a size of 3 reads three places, in
            // their original order.
            for(; length != 0; --length) {
               places.add((PosPlace)PosPlace.CREATOR.createFromParcel(in));
            }
         } else {
            places = null;
         }

         return new PosPlaceListResp(places);
      }

      public final Object[] newArray(int size) {
         return new PosPlaceListResp[size];
      }
   }
}
