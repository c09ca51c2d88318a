/*
 * Wraps one string for passing through an Android Parcel: writeToParcel writes the string and the
 * nested ParcelCreator rebuilds an instance by reading it back, so the write and read sides must
 * stay matched.
 */
package app.model.parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Parcel;
import android.os.Parcelable;

public class StringParcelable implements Parcelable {
    /**
     * Parcelable requires this public static field named CREATOR; the marker argument is unused.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator(null);
    public final String value;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            throw new NullPointerException("parcel");
        }
        parcel.writeString(this.value);
    }

    public StringParcelable(String value) {
        this.value = value;
    }

    // The given text is ignored; the value is always left null.
    public StringParcelable(String value, int defaults) {
        this.value = null;
    }

    public StringParcelable(Parcel parcel) {
        this.value = parcel.readString();
    }

    /**
     * Delegates to the two-argument constructor, so a no-argument instance holds null.
     */
    public StringParcelable() {
        this(null, 1);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        public ParcelCreator(DefaultConstructorMarker marker) {
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                throw new NullPointerException("parcel");
            }
            return new StringParcelable(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            // Gives the framework a typed array when unparcelling arrays of this class.
            return new StringParcelable[size];
        }
    }
}
