package app.chat.message.model

import android.view.View
import cn.obderel.gps.R

/** A text message (also questions and answers): the sender's avatar and the text in a bubble. */
abstract class BaseTextMessageModel : BaseMessageModel<BaseTextMessageModel.Holder>() {
    @JvmField
    var textMessage: String? = null

    /** The sender's avatar. */
    @JvmField
    var imageUrl: String? = null

    fun isMe(isMe: Boolean) = apply { onMutation(); sendByCurrentUser = isMe }

    fun avatarUrl(url: String?) = apply { onMutation(); imageUrl = url }

    /** The sender is a VIP. */
    fun isRead(vip: Boolean) = apply { onMutation(); this.vip = vip }

    /** A long press on the bubble. */
    fun onLongClick(listener: ((View) -> Boolean)?) = apply { onMutation(); longClickListener = listener }

    /** A tap on the avatar. */
    fun onAvatarClick(listener: ((View) -> Unit)?) = apply { onMutation(); clickListener = listener }

    fun text(text: String?) = apply { onMutation(); textMessage = text }

    override fun getSenderLayout(): Int = R.layout.item_chat_message_send

    override fun getReceiverLayout(): Int = R.layout.item_chat_message_receive

    override fun bind(holder: Holder) {
        holder.bindSender(imageUrl, vip, clickListener, null, longClickListener)
        holder.showOnly(holder.text)
        holder.text.text = textMessage
    }

    class Holder : MessageHolder()
}
