package pub.fury.im.features.conversation.session.message.epoxy

import android.content.Context
import app.chat.action.MessageActions
import app.gift.GiftSpec
import app.im.storage.MessageStorage
import com.airbnb.epoxy.Typed3EpoxyController
import lib.settings.SettingsHolder
import pb.Conversation.ChatMessage

/**
 * The message list's models: the messages oldest first, with time slices between those far apart (the
 * [messageActions] make each message's model). Data: the messages, whether older ones may follow, and
 * the id of the voice message playing.
 */
class MessageController(
    private val giftSpecs: List<GiftSpec>,
    private val context: Context,
    /** Whether the other side is a VIP. */
    private val vipProvider: () -> Boolean,
    private val messageActions: MessageActions
) : Typed3EpoxyController<List<ChatMessage>, Boolean, String?>() {

    /** Hands this controller, the gifts and the VIP state to the [messageActions]. */
    fun init() {
        messageActions.attach(this, giftSpecs, context, vipProvider)
    }

    override fun buildModels(messages: List<ChatMessage>?, hasMore: Boolean?, playingId: String?) {
        val shown = messageActions.addTimeSlices(MessageStorage.sortMessages(messages.orEmpty()))
        val meVip = SettingsHolder.vip?.isVip == true
        shown.forEach { messageActions.addMessageModel(it, shown, meVip, playingId) }
    }
}
