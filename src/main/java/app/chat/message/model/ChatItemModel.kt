package app.chat.message.model

import cn.obderel.gps.R
import com.airbnb.epoxy.EpoxyModelWithHolder

/** A message row of the Kotlin-made kinds: on the right when mine, with the sender's avatar and VIP mark. */
abstract class ChatItemModel : EpoxyModelWithHolder<MessageHolder>() {
    @JvmField
    var isMe = false

    @JvmField
    var avatarUrl: String? = null

    /** The sender is a VIP. */
    @JvmField
    var isRead = false

    fun isMe(isMe: Boolean) = apply { beginUpdate(); this.isMe = isMe }

    fun avatarUrl(url: String?) = apply { beginUpdate(); avatarUrl = url }

    fun isRead(vip: Boolean) = apply { beginUpdate(); isRead = vip }

    /** The model is about to change (Epoxy checks that a model added to a controller no longer does). */
    fun beginUpdate() = onMutation()

    override fun getDefaultLayout(): Int = if (isMe) R.layout.item_chat_message_send else R.layout.item_chat_message_receive

    override fun createNewHolder(parent: android.view.ViewParent): MessageHolder = MessageHolder()

    /** What the row shows beyond the sender: a model with other content is another row to the list's diff. */
    protected open fun content(): List<Any?> = emptyList()

    override fun equals(other: Any?): Boolean = super.equals(other) && other is ChatItemModel &&
        isMe == other.isMe && avatarUrl == other.avatarUrl && isRead == other.isRead && content() == other.content()

    override fun hashCode(): Int = 31 * super.hashCode() + listOf(isMe, avatarUrl, isRead, content()).hashCode()
}
