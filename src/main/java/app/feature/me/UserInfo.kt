package app.feature.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A user as the server describes them: me, a person I care for, a contact. */
data class UserInfo(
    @SerializedName("user_id") val id: Long = 0L,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatarUrl: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("is_self") val isSelf: Boolean = false,
    @SerializedName("is_vip") val isVip: Boolean = false,
    @SerializedName("remark") val remark: String? = null,
    @SerializedName("time") val time: Long = 0L,
    @SerializedName("lat") val latitude: Double = 0.0,
    @SerializedName("lng") val longitude: Double = 0.0
) : Parcelable {

    val userId: Long
        get() = id

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(nickname)
        parcel.writeString(avatarUrl)
        parcel.writeString(phone)
        parcel.writeInt(if (isSelf) 1 else 0)
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeString(remark)
        parcel.writeLong(time)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel) = UserInfo(
                parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readLong(),
                parcel.readDouble(), parcel.readDouble()
            ).apply { subtitle = parcel.readString() }

            override fun newArray(size: Int) = arrayOfNulls<UserInfo>(size)
        }
    }

    /** The line under the name in contact lists (SOS contacts, care members), as the server words it. */
    @SerializedName("subtitle")
    @JvmField
    var subtitle: String? = null
}
