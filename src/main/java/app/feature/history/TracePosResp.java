/*
 * Wraps the list of trace positions read from the "list" JSON key and carries it as a Parcelable.
 * The no-argument constructor leaves the list null. The parcel form keeps null and empty lists
 * apart with a leading flag.
 */
package app.feature.history;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class TracePosResp implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TracePosRespCreator();

    @SerializedName("list") public final List<TracePosDetail> positions;

    public TracePosResp() {
        this.positions = null;
    }

    public TracePosResp(List<TracePosDetail> positions) {
        this.positions = positions;
    }

    // region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            throw new NullPointerException("parcel");
        }
        // Layout is 1, the size, then each element's two floats, or a single 0 when the list is
        // null. Elements are written directly, so a null element throws here.
        if (this.positions != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.positions.size());
            for (TracePosDetail elem : this.positions) {
                elem.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    public static final class TracePosRespCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            ArrayList<TracePosDetail> list = null;
            if (in == null) {
                throw new NullPointerException("in");
            }
            // presence flag, then element count
            if (in.readInt() != 0) {
                // An empty list round-trips as an empty ArrayList. A negative count fails in the
                // ArrayList constructor before any element is read.
                int count = in.readInt();
                list = new ArrayList<>(count);
                for (; count != 0; count--) {
                    // Each element is read through TracePosDetail's creator, which takes exactly
                    // the two floats that writeToParcel wrote.
                    list.add((TracePosDetail) TracePosDetail.CREATOR.createFromParcel(in));
                }
            }
            return new TracePosResp(list);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TracePosResp[size];
        }
    }

    // endregion

    //region Object

    @Override public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof TracePosResp) {
            TracePosResp that = (TracePosResp) other;
            // Delegates to List.equals, so element order matters, and two null lists count as
            // equal.
            return Objects.equals(positions, that.positions);

        }
        return false;
    }

    @Override public int hashCode() {
        return positions != null ? positions.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "TracePosResp(list=" + positions + ")";
    }

    //endregion
}
