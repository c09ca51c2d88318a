/*
 * Parcelable record of one care relation, read by Gson from JSON keys such as request_id and
 * latest_lat. It holds the other user's UserInfo, the latest position, time and address, a status,
 * and the mutable fields selected, batteryLeft and testData. The full constructor rejects a null
 * type, latestAddress or targetUserInfo, and the two shorter constructors fill in defaults and
 * delegate to it. writeToParcel and CareUserInfoCreator must keep the same field order, because
 * the parcel carries no field names.
 */
package app.care.ui;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import app.feature.me.UserInfo;

public final class CareUserInfo implements Parcelable {
	/**
	 * Android uses this creator to rebuild instances from a Parcel. It reads the fields in the
	 * order writeToParcel writes them.
	 */
	public static final Creator CREATOR = new CareUserInfoCreator();

	@SerializedName("add_time")
	public final long addTime;

	@SerializedName("battery_left")
	public String batteryLeft;

	@SerializedName("is_test_data")
	public boolean testData;
	@SerializedName("target_user_info")
	public final UserInfo targetUserInfo;
	@SerializedName("latest_lat")
	public final double latestLat;
	@SerializedName("latest_address")
	public final String latestAddress;
	@SerializedName("latest_lng")
	public final double latestLng;
	@SerializedName("latest_point_time")
	public final long latestPointTime;
	@SerializedName("request_id")
	public final int requestId;
	@SerializedName("nickname")
	public final String nickname;
	@SerializedName("status")
	public final int status;
	@SerializedName("type")
	public final String type;

	/**
	 * The checks run in the order type, latestAddress, targetUserInfo, and the first null one
	 * throws NullPointerException naming it, before any field is assigned. nickname and
	 * batteryLeft may be null.
	 */
	public CareUserInfo(int requestId, String type, String nickname, double latestLat, double latestLng, long latestPointTime, String latestAddress, UserInfo targetUserInfo, int status, long addTime, boolean selected, String batteryLeft, boolean testData) {
		if (type == null) {
			throw new NullPointerException("type");
		} else if (latestAddress == null) {
			throw new NullPointerException("latestAddress");
		} else if (targetUserInfo != null) {
			this.requestId = requestId;
			this.type = type;
			this.nickname = nickname;
			this.latestLat = latestLat;
			this.latestLng = latestLng;
			this.latestPointTime = latestPointTime;
			this.latestAddress = latestAddress;
			this.targetUserInfo = targetUserInfo;
			this.status = status;
			this.addTime = addTime;
			this.selected = selected;
			this.batteryLeft = batteryLeft;
			this.testData = testData;
		} else {
			throw new NullPointerException("targetUserInfo");
		}
	}

	// Bits in mask select default values for the flagged arguments.
	public CareUserInfo(int requestId, String type, String nickname, double latestLat, double latestLng, long latestPointTime, String latestAddress, UserInfo targetUserInfo, int status, long addTime, boolean selected, String batteryLeft, boolean testData, int mask) {
		// Only the bits 4, 8, 0x10, 0x400, 0x800 and 0x1000 are read, and other bits are ignored.
		// For example, mask 0x14 gives a null nickname and a latestLng of 0 while every other
		// argument passes through. The null checks of the full constructor still apply.
		this(requestId, type, (mask & 4) != 0 ? null : nickname, (mask & 8) != 0 ? 0 : latestLat, (mask & 0x10) != 0 ? 0 : latestLng, latestPointTime, latestAddress, targetUserInfo, status, addTime, (mask & 0x400) != 0 ? false : selected, (mask & 0x800) != 0 ? null : batteryLeft, (mask & 0x1000) != 0 ? false : testData);
	}

	public final boolean isCare() {
		// Exact, case-sensitive match on type, so Care or a null type gives false.
		return Objects.equals(this.type, "care");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof CareUserInfo) {
				CareUserInfo careUserInfo = (CareUserInfo) obj;
				// The doubles use Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
				// which matches Double.hashCode in hashCode.
				if (this.requestId == careUserInfo.requestId && Objects.equals(this.type, careUserInfo.type) && Objects.equals(this.nickname, careUserInfo.nickname) && Double.compare(this.latestLat, careUserInfo.latestLat) == 0 && Double.compare(this.latestLng, careUserInfo.latestLng) == 0 && this.latestPointTime == careUserInfo.latestPointTime && Objects.equals(this.latestAddress, careUserInfo.latestAddress) && Objects.equals(this.targetUserInfo, careUserInfo.targetUserInfo) && this.status == careUserInfo.status && this.addTime == careUserInfo.addTime && this.selected == careUserInfo.selected && Objects.equals(this.batteryLeft, careUserInfo.batteryLeft) && this.testData == careUserInfo.testData) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Fields are folded in the same order that equals checks them, and each step multiplies by
		// 31. Null strings add 0 and true booleans add 1.
		int result = this.requestId * 31;
		String type = this.type;
		int batteryHash = 0;
		result = (result + (type != null ? type.hashCode() : 0)) * 31;
		String nickname = this.nickname;
		result = (((((((result + (nickname != null ? nickname.hashCode() : 0)) * 31) + Double.hashCode(this.latestLat)) * 31) + Double.hashCode(this.latestLng)) * 31) + Long.hashCode(this.latestPointTime)) * 31;
		String latestAddress = this.latestAddress;
		result = (result + (latestAddress != null ? latestAddress.hashCode() : 0)) * 31;
		UserInfo targetUserInfo = this.targetUserInfo;
		result = (((((((result + (targetUserInfo != null ? targetUserInfo.hashCode() : 0)) * 31) + this.status) * 31) + Long.hashCode(this.addTime)) * 31) + (this.selected ? 1 : 0)) * 31;
		String batteryLeft = this.batteryLeft;
		if (batteryLeft != null) {
			batteryHash = batteryLeft.hashCode();
		}
		result = (result + batteryHash) * 31;
		// testData is the last term and is added without a final multiplication.
		return result + (this.testData ? 1 : 0);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("CareUserInfo(requestId=");
		builder.append(this.requestId);
		builder.append(", type=");
		builder.append(this.type);
		builder.append(", nickname=");
		builder.append(this.nickname);
		builder.append(", latestLat=");
		builder.append(this.latestLat);
		builder.append(", latestLng=");
		builder.append(this.latestLng);
		builder.append(", latestPointTime=");
		builder.append(this.latestPointTime);
		builder.append(", latestAddress=");
		builder.append(this.latestAddress);
		builder.append(", targetUserInfo=");
		builder.append(this.targetUserInfo);
		builder.append(", status=");
		builder.append(this.status);
		builder.append(", addTime=");
		builder.append(this.addTime);
		builder.append(", selected=");
		builder.append(this.selected);
		builder.append(", batteryLeft=");
		builder.append(this.batteryLeft);
		builder.append(", testData=");
		builder.append(this.testData);
		builder.append(")");
		return builder.toString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A null parcel throws NullPointerException before anything is written.
		if (parcel != null) {
			parcel.writeInt(this.requestId);
			parcel.writeString(this.type);
			parcel.writeString(this.nickname);
			parcel.writeDouble(this.latestLat);
			parcel.writeDouble(this.latestLng);
			parcel.writeLong(this.latestPointTime);
			parcel.writeString(this.latestAddress);
			// The nested UserInfo writes its own fields inline at this point, so the creator must
			// read it here through UserInfo.CREATOR.
			this.targetUserInfo.writeToParcel(parcel, 0);
			parcel.writeInt(this.status);
			parcel.writeLong(this.addTime);
			// Booleans travel as the ints 1 or 0. The creator treats any nonzero int as true.
			parcel.writeInt(this.selected ? 1 : 0);
			parcel.writeString(this.batteryLeft);
			parcel.writeInt(this.testData ? 1 : 0);
			return;
		}
		throw new NullPointerException("parcel");
	}

	public static final class CareUserInfoCreator implements Creator {
		@Override
		public final Object createFromParcel(Parcel parcel) {
			if (parcel != null) {
				// Values are read in write order: requestId, type, nickname, latitude, longitude,
				// point time, address, UserInfo, status, addTime, selected, batteryLeft, testData.
				// Reordering either side shifts every later value. A null type or address that was
				// read throws through the constructor's checks.
				return new CareUserInfo(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readLong(), parcel.readString(), (UserInfo) UserInfo.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readLong(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0);
			}
			throw new NullPointerException("in");
		}

		@Override
		public final Object[] newArray(int size) {
			// Array factory for Parcelable arrays. Its elements start as null.
			return new CareUserInfo[size];
		}
	}

	/**
	 * Mutable and without a JSON key, yet it is still counted in equals, hashCode and the parcel.
	 */
	public boolean selected;

	/** The Kotlin defaults of the last three: not selected, battery unknown, real data. */
	public CareUserInfo(int requestId, String type, String nickname, double latestLat, double latestLng, long latestPointTime, String latestAddress, UserInfo targetUserInfo, int status, long addTime) {
		// Still passes through the full constructor's null checks on type, latestAddress and
		// targetUserInfo.
		this(requestId, type, nickname, latestLat, latestLng, latestPointTime, latestAddress, targetUserInfo, status, addTime, false, null, false);
	}
}
