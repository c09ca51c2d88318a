/*
 * Response body for a points-of-interest lookup. Gson fills the fields from the JSON keys named in
 * SerializedName, and the whole object can travel in a Parcel. The no-argument constructor gives
 * Gson its starting values. writeToParcel and PoisResponseCreator must write and read the fields
 * in the same order, with a presence flag before the list, or every field after the first mismatch
 * reads the wrong data.
 */
package app.location;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class TencentPoisResponse implements Parcelable {
   /**
    * Android looks up this static CREATOR to rebuild instances from a Parcel.
    */
   public static final Parcelable.Creator CREATOR = new PoisResponseCreator();
   @SerializedName("status")
   public final int status;
   @SerializedName("message")
   public final String message;
   @SerializedName("request_id")
   public final String requestId;
   @SerializedName("data")
   public final List<TencentPoiEntity> list;

   public TencentPoisResponse(int status, String message, String requestId, List<TencentPoiEntity> list) {
      // The message and the request id are required here, but the list may be null.
      if (message == null) {
         throw new NullPointerException("msg");
      }
      if (requestId == null) {
         throw new NullPointerException("requestId");
      }
      this.status = status;
      this.message = message;
      this.requestId = requestId;
      this.list = list;
   }

   public TencentPoisResponse() {
      // Status 0, empty strings and a null list are only starting values; Gson can overwrite even
      // the final fields by reflection after this constructor runs.
      this(0, "", "", null);
   }

   @Override
   public String toString() {
      return new StringBuilder("TencentPoisResp(status=").append(this.status).append(", msg=").append(this.message).append(", requestId=").append(this.requestId).append(", list=").append(this.list).append(")").toString();
   }

   @Override
   public int hashCode() {
      // Folds the fields into the hash in declaration order with a multiplier of 31; the list adds
      // its own element-based hash.
      int result = this.status * 31;
      String message = this.message;
      int withMessage = (result + (message != null ? message.hashCode() : 0)) * 31;
      String requestId = this.requestId;
      int withRequestId = (withMessage + (requestId != null ? requestId.hashCode() : 0)) * 31;
      List<TencentPoiEntity> list = this.list;
      return withRequestId + (list != null ? list.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TencentPoisResponse) {
            TencentPoisResponse response = (TencentPoisResponse) other;
            if (this.status == response.status && Objects.equals(this.message, response.message) && Objects.equals(this.requestId, response.requestId) && Objects.equals(this.list, response.list)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      if (parcel == null) {
         throw new NullPointerException("parcel");
      }
      parcel.writeInt(this.status);
      parcel.writeString(this.message);
      parcel.writeString(this.requestId);
      List<TencentPoiEntity> list = this.list;
      // Writes 1, then the size, then each entity; a null list writes only 0. This lets the reader
      // tell a null list apart from an empty one, since an empty list writes 1 and then 0.
      if (list != null) {
         parcel.writeInt(1);
         parcel.writeInt(list.size());
         for (TencentPoiEntity entity : list) {
            // Each entity writes itself inline, so this loop must match the entity CREATOR used
            // when reading.
            entity.writeToParcel(parcel, 0);
         }
      } else {
         parcel.writeInt(0);
      }

   }

   public static final class PoisResponseCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         ArrayList<TencentPoiEntity> entities = null;
         if (in == null) {
            throw new NullPointerException("in");
         }
         int status = in.readInt();
         String message = in.readString();
         String requestId = in.readString();
         // Reads the presence flag that writeToParcel wrote. A zero leaves entities null, which
         // matches a null list on the writing side.
         if (in.readInt() != 0) {
            int count = in.readInt();
            entities = new ArrayList<>(count);

            // Counts down from the stored size; with a size of 3, it reads three entities in the
            // order they were written.
            for (; count != 0; count--) {
               entities.add((TencentPoiEntity) TencentPoiEntity.CREATOR.createFromParcel(in));
            }
         }

         return new TencentPoisResponse(status, message, requestId, entities);
      }

      @Override
      public final Object[] newArray(int size) {
         return new TencentPoisResponse[size];
      }
   }
}
