/*
 * Immutable notice record whose fields map to JSON keys through Gson's SerializedName and which
 * can be passed between Android components as a Parcelable. The constructor rejects a null title,
 * content or type, while info and targetUserInfo may be null. writeToParcel and
 * NoticeCreator.createFromParcel must agree field by field on the same order, with a presence flag
 * before each nullable nested object. equals and hashCode cover all nine fields.
 */
package app.notice;

import java.util.Objects;
import android.os.Parcel;
import android.os.Parcelable;

import app.feature.me.UserInfo;

import com.google.gson.annotations.SerializedName;

public final class Notice implements Parcelable {
   /**
    * Creator that Android uses to rebuild a Notice from a parcel; its reads mirror writeToParcel.
    */
   public static final Parcelable.Creator CREATOR = new NoticeCreator();
   @SerializedName("content")
   public final String content;
   @SerializedName("id")
   public final int id;
   @SerializedName("info")
   public final NoticeExtraInfo info;
   @SerializedName("is_read")
   public final boolean isRead;
   @SerializedName("status")
   public final int status;
   @SerializedName("target_user_info")
   public final UserInfo targetUserInfo;
   @SerializedName("time")
   public final long time;
   @SerializedName("title")
   public final String title;
   @SerializedName("type")
   public final String type;

   public Notice(int id, long time, boolean isRead, String title, String content, String type, NoticeExtraInfo info, UserInfo targetUserInfo, int status) {
      // These checks ensure the three strings are never null, so writeToParcel never writes a null
      // for them.
      if (title == null) {
         throw new NullPointerException("title");
      }
      if (content == null) {
         throw new NullPointerException("content");
      }
      if (type == null) {
         throw new NullPointerException("type");
      }
      this.id = id;
      this.time = time;
      this.isRead = isRead;
      this.title = title;
      this.content = content;
      this.type = type;
      this.info = info;
      this.targetUserInfo = targetUserInfo;
      this.status = status;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object object) {
      // Identity short-circuits. Otherwise all nine fields must match, with the nested info and
      // user compared through their own equals.
      if (this != object) {
         if (object instanceof Notice) {
            Notice other = (Notice) object;
            if (this.id == other.id && this.time == other.time && this.isRead == other.isRead && Objects.equals(this.title, other.title) && Objects.equals(this.content, other.content) && Objects.equals(this.type, other.type) && Objects.equals(this.info, other.info) && Objects.equals(this.targetUserInfo, other.targetUserInfo) && this.status == other.status) {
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
      // Fields combine in declaration order with multiplier 31. For example, id 1 and time 0 give
      // (31 + 0) * 31 = 961 before isRead is added, and overflow wraps silently.
      int result = (this.id * 31 + Long.hashCode(this.time)) * 31;
      result = (result + (this.isRead ? 1 : 0)) * 31;
      int fieldHash;
      if (this.title != null) {
         fieldHash = this.title.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      if (this.content != null) {
         fieldHash = this.content.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      if (this.type != null) {
         fieldHash = this.type.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      if (this.info != null) {
         fieldHash = this.info.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      if (this.targetUserInfo != null) {
         fieldHash = this.targetUserInfo.hashCode();
      } else {
         fieldHash = 0;
      }

      return (result + fieldHash) * 31 + this.status;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Notice(id=");
      builder.append(this.id);
      builder.append(", time=");
      builder.append(this.time);
      builder.append(", isRead=");
      builder.append(this.isRead);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", content=");
      builder.append(this.content);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", info=");
      builder.append(this.info);
      builder.append(", targetUserInfo=");
      builder.append(this.targetUserInfo);
      builder.append(", status=");
      return builder.append(this.status).append(")").toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      if (parcel == null) {
         throw new NullPointerException("parcel");
      }
      parcel.writeInt(this.id);
      parcel.writeLong(this.time);
      // The boolean travels as an int, 1 for true, and the reader treats any non-zero value as
      // true.
      parcel.writeInt(this.isRead ? 1 : 0);
      parcel.writeString(this.title);
      parcel.writeString(this.content);
      parcel.writeString(this.type);
      NoticeExtraInfo info = this.info;
      // A 1 or 0 flag comes before the nested object so the reader knows whether to call
      // NoticeExtraInfo.CREATOR or use null.
      if (info != null) {
         parcel.writeInt(1);
         info.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }

      UserInfo targetUserInfo = this.targetUserInfo;
      if (targetUserInfo != null) {
         parcel.writeInt(1);
         targetUserInfo.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }

      // status is written last and must stay last, because the creator reads it as the final
      // constructor argument.
      parcel.writeInt(this.status);
   }

   public static final class NoticeCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         if (parcel != null) {
            int id = parcel.readInt();
            long time = parcel.readLong();
            boolean isRead = parcel.readInt() != 0;

            String title = parcel.readString();
            String content = parcel.readString();
            String type = parcel.readString();
            NoticeExtraInfo info;
            if (parcel.readInt() != 0) {
               info = (NoticeExtraInfo) NoticeExtraInfo.CREATOR.createFromParcel(parcel);
            } else {
               info = null;
            }

            UserInfo targetUserInfo;
            if (parcel.readInt() != 0) {
               targetUserInfo = (UserInfo) UserInfo.CREATOR.createFromParcel(parcel);
            } else {
               targetUserInfo = null;
            }

            // This readInt runs after all earlier reads, so it picks up status. The constructor
            // then re-checks the three strings for null.
            return new Notice(id, time, isRead, title, content, type, info, targetUserInfo, parcel.readInt());
         } else {
            throw new NullPointerException("in");
         }
      }

      @Override
      public final Object[] newArray(int size) {
         return new Notice[size];
      }
   }
}
