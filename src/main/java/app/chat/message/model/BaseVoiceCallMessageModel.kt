package app.chat.message.model

import android.view.View
import cn.obderel.gps.R
import pb.Conversation

/** A voice or video call: what kind, and how it ended; a tap on it calls again. */
abstract class BaseVoiceCallMessageModel : BaseMessageModel<BaseVoiceCallMessageModel.Holder>() {
    /** The sender's avatar. */
    @JvmField
    var userImage: String? = null

    @JvmField
    var status: Conversation.ChatCallStatus? = null

    /** "Voice call" or "video call". */
    @JvmField
    var titleStr: String? = null

    /** A tap on the call. */
    @JvmField
    var contentClickListener: ((View) -> Unit)? = null

    fun isMe(isMe: Boolean) = apply { onMutation(); sendByCurrentUser = isMe }

    fun avatarUrl(url: String?) = apply { onMutation(); userImage = url }

    /** The sender is a VIP. */
    fun isRead(vip: Boolean) = apply { onMutation(); this.vip = vip }

    fun callStatus(status: Conversation.ChatCallStatus?) = apply { onMutation(); this.status = status }

    fun callText(text: String?) = apply { onMutation(); titleStr = text }

    /** A tap on the avatar. */
    fun onAvatarClick(listener: ((View) -> Unit)?) = apply { onMutation(); clickListener = listener }

    /** A tap on the call. */
    fun onCallClick(listener: ((View) -> Unit)?) = apply { onMutation(); contentClickListener = listener }

    override fun getSenderLayout(): Int = R.layout.item_chat_message_send

    override fun getReceiverLayout(): Int = R.layout.item_chat_message_receive

    override fun bind(holder: Holder) {
        holder.bindSender(userImage, vip, clickListener, contentClickListener, longClickListener)
        holder.showOnly(holder.text, holder.callState)
        holder.text.text = titleStr
        holder.callState.setText(
            when (status) {
                Conversation.ChatCallStatus.CCS_Finished -> R.string.chat_call_finished
                Conversation.ChatCallStatus.CCS_Canceled -> R.string.chat_call_canceled
                Conversation.ChatCallStatus.CCS_Refused -> R.string.chat_call_refused
                Conversation.ChatCallStatus.CCS_Missed -> R.string.chat_call_missed
                else -> R.string.chat_call_unknown
            }
        )
    }

    class Holder : MessageHolder()
}
