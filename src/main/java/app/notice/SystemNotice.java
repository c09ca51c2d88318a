/*
 * Immutable system notice that Gson fills from the id, add_time, title and content keys and that
 * travels between Android components as a Parcelable. writeToParcel and createFromParcel must keep
 * the same field order, two longs and then two strings, or values land in the wrong fields. equals
 * and hashCode cover all four fields.
 */
package app.notice;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SystemNotice implements Parcelable {
    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("id")
    public final long id;
    @SerializedName("add_time")
    public final long time;
    @SerializedName("title")
    public final String title;
    @SerializedName("content")
    public final String content;

    public SystemNotice(long id, long time, String title, String content) {
        this.id = id;
        this.time = time;
        this.title = title;
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeLong(time);
        parcel.writeString(title);
        parcel.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SystemNotice) {
                SystemNotice that = (SystemNotice) other;
                if (id == that.id && time == that.time && Intrinsics.areEqual(title, that.title)
                        && Intrinsics.areEqual(content, that.content)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with 31 in declaration order. For example, id 1, time 2 and null
        // texts give (1*31+2)*31 = 1023, then 1023*31 = 31713, plus 0 for content.
        int result = (Long.hashCode(id) * 31 + Long.hashCode(time)) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String content = this.content;
        return result + (content != null ? content.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("SystemNotice(id=").append(id).append(", time=").append(time).append(", title=")
                .append(title).append(", content=").append(content).append(")").toString();
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow the write order: id,
            // time, title, content.
            return new SystemNotice(parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new SystemNotice[size];
        }
    }
}
