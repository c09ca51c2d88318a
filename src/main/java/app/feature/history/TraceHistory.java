/*
 * Immutable record of one trace entry, with Gson field names for JSON and a Parcelable form for
 * passing between Android components. The parcel is written and read field by field in one fixed
 * order, so writeToParcel and TraceHistoryCreator must change together. Equality and hashing cover
 * all five fields.
 */
package app.feature.history;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public final class TraceHistory implements Parcelable {

  public static final Parcelable.Creator CREATOR = new TraceHistoryCreator();

  @SerializedName("id") public final int traceId;
  @SerializedName("city") public final String city;
  @SerializedName("province") public final String province;
  @SerializedName("street") public final String street;
  /**
   * addTime is the only field the constructor requires; city, province and street may be null.
   */
  @SerializedName("add_time") public final String addTime;

  public TraceHistory(int traceId, String city, String province, String street, String addTime) {
    if (addTime == null) {
      throw new NullPointerException("addTime");
    }
    this.traceId = traceId;
    this.city = city;
    this.province = province;
    this.street = street;
    this.addTime = addTime;
  }

  // region Parcelable

  @Override
  public int describeContents() {
    // No file descriptors are written, so the content flags are zero.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (parcel == null) {
      throw new NullPointerException("parcel");
    }
    // The order is id, city, province, street, addTime, and createFromParcel reads the same order.
    // A null addTime read back from a parcel makes the constructor throw.
    parcel.writeInt(this.traceId);
    parcel.writeString(this.city);
    parcel.writeString(this.province);
    parcel.writeString(this.street);
    parcel.writeString(this.addTime);
  }

  public static final class TraceHistoryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
      if (in == null) {
        throw new NullPointerException("in");
      }
      return new TraceHistory(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
      // Returns an array of nulls of the given length.
      return new TraceHistory[size];
    }
  }

  // endregion

  //region Object

  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (other instanceof TraceHistory) {
      TraceHistory that = (TraceHistory) other;
      return this.traceId == that.traceId
          && Objects.equals(this.city, that.city)
          && Objects.equals(this.province, that.province)
          && Objects.equals(this.street, that.street)
          && Objects.equals(this.addTime, that.addTime);
    }
    return false;
  }

  @Override public int hashCode() {
    // Worked case: id 2, three null place fields and addTime "a" (hash 97) give 2, 62, 1922,
    // 59582, then 1847042 + 97 = 1847139.
    int result = this.traceId;
    result *= 31;
    result += null != city ? city.hashCode() : 0;
    result *= 31;
    result += null != province ? province.hashCode() : 0;
    result *= 31;
    result += null != street ? street.hashCode() : 0;
    result *= 31;
    result += null != addTime ? addTime.hashCode() : 0;
    return result;
  }

  @Override public String toString() {
    return "TraceHistory(id=" + this.traceId + ", city=" + this.city + ", province=" + this.province + ", street=" + this.street + ", addTime=" + this.addTime + ")";
  }

  //endregion
}
