package app.chat.message

import androidx.lifecycle.Observer
import pb.Conversation.ChatMessage

/**
 * Shows the list's state, a Triple of the messages, whether older ones may follow and the id of the
 * voice message playing; a new newest message scrolls the list to the bottom.
 */
class MessageListObserver(private val fragment: MessageListFragment) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        val (messages, hasMore, playingId) = state as? Triple<*, *, *> ?: return
        @Suppress("UNCHECKED_CAST")
        val list = messages as? List<ChatMessage> ?: emptyList()
        val newest = fragment.messages?.lastOrNull()?.messageId
        fragment.messages = list
        fragment.hasMore = hasMore as? Boolean ?: false
        fragment.playingId = playingId as? String
        fragment.messageController.setData(list, fragment.hasMore, fragment.playingId)
        if (list.isNotEmpty() && list.last().messageId != newest) fragment.scrollToBottom()
    }
}
