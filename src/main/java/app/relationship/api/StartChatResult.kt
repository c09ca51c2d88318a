package app.relationship.api

import com.google.gson.annotations.SerializedName
import pb.Conversation
import pb.User

/** sns/start_chat: my chat with the user asked for, and where the IM server that carries it listens. */
data class StartChatResult(
    @SerializedName("chat_id") val chatId: Long = 0,
    @SerializedName("user") val user: ChatUser? = null,
    @SerializedName("im_host") val imHost: String = "",
    @SerializedName("im_port") val imPort: Int = 0
) {
    data class ChatUser(
        @SerializedName("user_id") val userId: Long = 0,
        @SerializedName("nickname") val nickname: String? = null,
        @SerializedName("avatar_url") val avatarUrl: String? = null
    )

    /** The chat as the IM knows it. */
    fun toChat(): Conversation.Chat = Conversation.Chat.newBuilder()
        .setChatId(chatId)
        .setUser(
            User.UserInfo.newBuilder()
                .setUserId(user?.userId ?: 0)
                .setNickname(user?.nickname.orEmpty())
                .setAvatarUrl(user?.avatarUrl.orEmpty())
        )
        .build()
}
