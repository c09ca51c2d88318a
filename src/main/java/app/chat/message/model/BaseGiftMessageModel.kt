package app.chat.message.model

import android.view.View
import app.gift.GiftSpec
import cn.obderel.gps.R

/** A gift sent: the gift's picture (from the gifts the app knows) and its description. */
abstract class BaseGiftMessageModel : BaseMessageModel<BaseGiftMessageModel.Holder>() {
    /** The sender's avatar. */
    @JvmField
    var image: String? = null

    @JvmField
    var giftId: String? = null

    @JvmField
    var giftName: String? = null

    @JvmField
    var specs: List<GiftSpec>? = null

    fun giftSpecs(specs: List<GiftSpec>?) = apply { onMutation(); this.specs = specs }

    fun isMe(isMe: Boolean) = apply { onMutation(); sendByCurrentUser = isMe }

    fun avatarUrl(url: String?) = apply { onMutation(); image = url }

    /** The sender is a VIP. */
    fun isRead(vip: Boolean) = apply { onMutation(); this.vip = vip }

    /** A tap on the avatar. */
    fun onAvatarClick(listener: ((View) -> Unit)?) = apply { onMutation(); clickListener = listener }

    fun giftId(giftId: String?) = apply { onMutation(); this.giftId = giftId }

    fun desc(desc: String?) = apply { onMutation(); giftName = desc }

    override fun getSenderLayout(): Int = R.layout.item_chat_message_send

    override fun getReceiverLayout(): Int = R.layout.item_chat_message_receive

    override fun bind(holder: Holder) {
        holder.bindSender(image, vip, clickListener, null, longClickListener)
        val spec = specs?.firstOrNull { it.id == giftId }
        holder.showOnly(holder.image, holder.desc)
        holder.load(holder.image, spec?.image)
        holder.desc.text = giftName?.takeIf { it.isNotEmpty() } ?: spec?.name
    }

    class Holder : MessageHolder()
}
