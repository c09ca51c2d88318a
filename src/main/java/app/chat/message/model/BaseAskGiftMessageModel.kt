package app.chat.message.model

import android.view.View
import cn.obderel.gps.R

/** A request for a gift: its description and count, and "agree" for the one asked. */
abstract class BaseAskGiftMessageModel : BaseMessageModel<BaseAskGiftMessageModel.Holder>() {
    /** The sender's avatar. */
    @JvmField
    var image: String? = null

    @JvmField
    var giftId: String? = null

    @JvmField
    var count: Long? = null

    @JvmField
    var askGiftDesc: String? = null

    /** "Agree": send the gift asked for. */
    @JvmField
    var action: (() -> Unit)? = null

    fun avatarUrl(url: String?) = apply { onMutation(); image = url }

    fun isMe(isMe: Boolean) = apply { onMutation(); sendByCurrentUser = isMe }

    fun giftId(giftId: String?) = apply { onMutation(); this.giftId = giftId }

    fun giftNum(count: Long) = apply { onMutation(); this.count = count }

    fun desc(desc: String?) = apply { onMutation(); askGiftDesc = desc }

    /** The sender is a VIP. */
    fun isRead(vip: Boolean) = apply { onMutation(); this.vip = vip }

    /** A tap on the avatar. */
    fun onAvatarClick(listener: ((View) -> Unit)?) = apply { onMutation(); clickListener = listener }

    fun onAgreeClick(action: (() -> Unit)?) = apply { onMutation(); this.action = action }

    override fun getSenderLayout(): Int = R.layout.item_chat_message_send

    override fun getReceiverLayout(): Int = R.layout.item_chat_message_receive

    override fun bind(holder: Holder) {
        holder.bindSender(image, vip, clickListener, null, longClickListener)
        if (sendByCurrentUser) holder.showOnly(holder.desc, holder.count) else holder.showOnly(holder.desc, holder.count, holder.agree)
        holder.desc.text = askGiftDesc
        holder.count.text = holder.itemView.context.getString(R.string.chat_gift_count, count ?: 0L)
        holder.agree.setOnClickListener { action?.invoke() }
    }

    class Holder : MessageHolder()
}
