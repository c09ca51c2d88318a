package app.feature.me

import com.google.gson.annotations.SerializedName

/** profile/info: me, and my VIP state. */
data class ProfileInfo(
    @SerializedName("user_id") val id: Long = 0L,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("is_vip") val isVip: Boolean = false,
    @SerializedName("vip_title") val title: String? = null,
    @SerializedName("left_days") val leftDays: Int? = null
) {
    fun toUserInfo() = UserInfo(id = id, nickname = nickname, avatarUrl = avatar, phone = phone, isSelf = true, isVip = isVip)
}

/** profile/notice_status: the unread counts. */
data class NoticeStatus(
    @SerializedName("unread_notice") val unreadNotice: Int = 0,
    @SerializedName("unread_service") val unreadService: Int = 0
)
