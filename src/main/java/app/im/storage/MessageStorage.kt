package app.im.storage

import android.util.Log
import com.blankj.utilcode.util.Utils
import pb.Conversation.ChatMessage
import pb.Conversation.ChatMessageListResponse
import java.io.File
import java.io.IOException

/**
 * The messages of each chat, in memory and on disk (one file a chat, per signed-in user), so that a chat
 * shows its last messages before the IM server answers. A message that comes again (recalled, say)
 * replaces the one of the same id.
 */
object MessageStorage {
    private const val KEEP_ON_DISK = 200
    private val chats = HashMap<Long, LinkedHashMap<Long, ChatMessage>>()

    /** The messages held for [chatId], in no particular order. */
    @Synchronized
    fun cachedMessages(chatId: Long): List<ChatMessage> = chats[chatId]?.values?.toList().orEmpty()

    /** The messages held for [chatId], oldest first. */
    fun getMessages(chatId: Long): List<ChatMessage> = sortMessages(cachedMessages(chatId))

    fun sortMessages(messages: List<ChatMessage>): List<ChatMessage> =
        messages.sortedWith(compareBy<ChatMessage>({ it.sendTime }, { it.messageId }))

    /** Adds [messages] to [chatId]'s and, for a signed-in [userId], saves the chat's newest. */
    @Synchronized
    fun put(userId: Long?, chatId: Long, messages: List<ChatMessage>) {
        val held = chats.getOrPut(chatId) { LinkedHashMap() }
        messages.forEach { held[it.messageId] = it }
        if (userId != null) save(userId, chatId, getMessages(chatId).takeLast(KEEP_ON_DISK))
    }

    /** The messages saved for [userId]'s chat [chatId], oldest first; they are held from now on. */
    @Synchronized
    fun load(userId: Long, chatId: Long): List<ChatMessage> {
        val file = file(userId, chatId)
        if (file.isFile) {
            try {
                val saved = ChatMessageListResponse.parseFrom(file.readBytes()).messagesList
                val held = chats.getOrPut(chatId) { LinkedHashMap() }
                saved.forEach { if (!held.containsKey(it.messageId)) held[it.messageId] = it }
            } catch (e: IOException) {
                Log.w("IM", "stored messages of chat $chatId unreadable", e)
            }
        }
        return getMessages(chatId)
    }

    private fun save(userId: Long, chatId: Long, messages: List<ChatMessage>) {
        val file = file(userId, chatId)
        try {
            file.parentFile?.mkdirs()
            file.writeBytes(ChatMessageListResponse.newBuilder().setChatId(chatId).addAllMessages(messages).build().toByteArray())
        } catch (e: IOException) {
            Log.w("IM", "messages of chat $chatId not stored", e)
        }
    }

    private fun file(userId: Long, chatId: Long) = File(Utils.getApp().filesDir, "im/$userId/$chatId.pb")
}
