package app.im

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.AppDependencies
import app.core.UUIDUtil
import app.im.storage.MessageStorage
import app.model.parcel.ApiResult
import app.model.parcel.StringParcelable
import app.net.ImClient
import app.net.packet.Response
import cn.obderel.gps.BuildConfig
import com.blankj.utilcode.util.Utils
import com.google.protobuf.MessageLite
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pb.Conversation.Chat
import pb.Conversation.ChatListRequest
import pb.Conversation.ChatListResponse
import pb.Conversation.ChatMessage
import pb.Conversation.ChatMessageContent
import pb.Conversation.ChatMessageFetchType
import pb.Conversation.ChatMessageListRequest
import pb.Conversation.ChatMessageListResponse
import pb.Conversation.ChatMessageRecallRequest
import pb.Conversation.ChatMessageSendRequest
import pb.Conversation.ChatMessageSendResponse
import pb.Conversation.ChatMessageType
import pb.Conversation.ChatPushNewMessageResponse
import pb.Conversation.ChatPushNewSessionResponse
import pb.Conversation.ChatPushTypingResponse
import pb.Default.HeartBeatRequest
import pb.Default.PackageType
import pb.User.UserAuthRequest

/**
 * The IM state of the activity: the connection to the IM server ([ImClient]), my chats and their
 * messages (kept in [MessageStorage]). The connection opens on [connect], authenticates with the app's
 * session id, and is kept alive by a heartbeat; requests reopen it when it has dropped.
 */
class ImViewModel : ViewModel() {
    /** The messages held for each chat. */
    val repository: MessageStorage
        get() = MessageStorage

    private val chats = MutableLiveData<List<Chat>>(emptyList())

    /** My chats, updated as the server tells of them. */
    val chatUpdates: LiveData<List<Chat>> = chats

    /** The chat whose other side is typing now, or null. */
    val typingChatId = MutableLiveData<Long?>()

    private val messageLists = HashMap<Long, MutableLiveData<List<ChatMessage>>>()
    private val connectLock = Mutex()
    private var host: String? = null
    private var port: Int = 0
    private var client: ImClient? = null
    private var heartbeat: Job? = null

    /** Connects to the IM server at [host]:[port] and loads my chats. */
    fun connect(host: String, port: Int) {
        this.host = host
        this.port = port
        viewModelScope.launch {
            val result = call(PackageType.PT_ChatList, ChatListRequest.getDefaultInstance())
            if (result is ApiResult.ApiSuccess) {
                (result.data.data as? ChatListResponse)?.chatsList?.let { chats.value = it }
            }
        }
    }

    /** The messages of the chat [chatId], oldest first. */
    fun messageList(chatId: Long): LiveData<List<ChatMessage>> =
        messageLists.getOrPut(chatId) { MutableLiveData(repository.getMessages(chatId)) }

    /**
     * Loads a page of the chat [chatId] with [userId]: the newest, or the one before or after [messageId]
     * by [fetchType]; [isLoadMore] keeps the list as it is while the page loads. [callback] gets the page,
     * or null when it failed.
     */
    fun loadMessages(
        chatId: Long,
        userId: Long,
        isLoadMore: Boolean = false,
        fetchType: ChatMessageFetchType = ChatMessageFetchType.CMFT_Latest,
        messageId: Long = 0L,
        callback: ((ChatMessageListResponse?) -> Unit)? = null
    ) {
        if (!isLoadMore) publish(chatId)
        viewModelScope.launch {
            val request = ChatMessageListRequest.newBuilder()
                .setChatId(chatId).setUserId(userId).setFetchType(fetchType).setMessageId(messageId).setLimit(PAGE_SIZE)
                .build()
            val result = call(PackageType.PT_ChatMessageList, request)
            val page = (result as? ApiResult.ApiSuccess)?.data?.data as? ChatMessageListResponse
            if (page != null) addMessages(chatId, page.messagesList)
            else Log.w(TAG, "message list of chat $chatId: ${(result as? ApiResult.ApiFailure)?.errorMsg}")
            callback?.invoke(page)
        }
    }

    /** Sends a message of [type] with [content] in [chat]; the result is the message as the server keeps it. */
    suspend fun sendMessage(chat: Chat, type: ChatMessageType, content: ChatMessageContent): ApiResult<ChatMessage> {
        val request = ChatMessageSendRequest.newBuilder()
            .setChatId(chat.chatId).setUserId(chat.user.userId).setType(type).setContent(content)
            .build()
        return when (val result = call(PackageType.PT_ChatMessageSend, request)) {
            is ApiResult.ApiFailure -> result
            is ApiResult.ApiSuccess -> {
                val message = (result.data.data as ChatMessageSendResponse).message
                addMessages(chat.chatId, listOf(message))
                ApiResult.ApiSuccess(message)
            }
        }
    }

    /** Recalls my [message] in [chat]; the server allows it within two minutes of sending. */
    suspend fun recallMessage(chat: Chat, message: ChatMessage): ApiResult<ChatMessage> {
        val request = ChatMessageRecallRequest.newBuilder().setChatId(chat.chatId).setMessageId(message.messageId).build()
        return when (val result = call(PackageType.PT_ChatMessageRecall, request)) {
            is ApiResult.ApiFailure -> result
            is ApiResult.ApiSuccess -> {
                val recalled = message.toBuilder().setIsRevoke(true).build()
                addMessages(chat.chatId, listOf(recalled))
                ApiResult.ApiSuccess(recalled)
            }
        }
    }

    /** Sends [payload] as a request of [type] over the connection, opening it first when needed. */
    suspend fun call(type: PackageType, payload: MessageLite): ApiResult<Response<MessageLite>> = try {
        val response = connection().request(type.number, payload)
        if (response.isSuccess) ApiResult.ApiSuccess(response)
        else ApiResult.ApiFailure(StringParcelable(response.message.ifEmpty { "操作失败(${response.code})" }))
    } catch (e: ImAuthException) {
        ApiResult.ApiFailure(StringParcelable(e.message ?: "聊天登录失败"))
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException && e !is kotlinx.coroutines.TimeoutCancellationException) throw e
        Log.w(TAG, "request ${type.name} failed", e)
        ApiResult.ApiFailure(StringParcelable("网络连接失败，请稍后重试"))
    }

    private suspend fun connection(): ImClient = connectLock.withLock {
        client?.takeIf { it.isOpen } ?: open()
    }

    private suspend fun open(): ImClient {
        val host = host ?: throw IllegalStateException("IM server unknown")
        val uuid = UUIDUtil.getUUID(Utils.getApp())
        val opened = ImClient(
            host, port, "android", BuildConfig.VERSION_NAME, BuildConfig.APPLICATION_ID, uuid,
            onPush = { push -> viewModelScope.launch { onPush(push) } },
            onClosed = { error -> Log.i(TAG, "IM connection closed", error) }
        )
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { opened.connect() }
        val auth = try {
            opened.request(
                PackageType.PT_UserAuth.number,
                UserAuthRequest.newBuilder().setSid(AppDependencies.dependency.sid.orEmpty()).build()
            )
        } catch (e: Exception) {
            opened.close()
            throw e
        }
        if (auth.isFailure) {
            opened.close()
            throw ImAuthException(auth.message.ifEmpty { "聊天登录失败" })
        }
        client = opened
        heartbeat?.cancel()
        heartbeat = viewModelScope.launch {
            while (isActive && opened.isOpen) {
                delay(HEARTBEAT_MS)
                try {
                    opened.request(
                        PackageType.PT_HeartBeat.number,
                        HeartBeatRequest.newBuilder().setClientTime(System.currentTimeMillis() / 1000).build()
                    )
                } catch (e: Exception) {
                    Log.w(TAG, "heartbeat failed", e)
                    opened.close()
                }
            }
        }
        return opened
    }

    private fun onPush(push: Response<MessageLite>) {
        when (val data = push.data) {
            is ChatPushNewMessageResponse -> {
                addMessages(data.message.chatId, listOf(data.message))
                if (typingChatId.value == data.message.chatId) typingChatId.value = null
            }
            is ChatPushNewSessionResponse -> chats.value = listOf(data.chat) + chats.value.orEmpty().filter { it.chatId != data.chat.chatId }
            is ChatPushTypingResponse -> typingChatId.value = data.chatId
            else -> Log.d(TAG, "push ${push.typeName()} not handled")
        }
    }

    private fun addMessages(chatId: Long, messages: List<ChatMessage>) {
        repository.put(AppDependencies.dependency.userId, chatId, messages)
        publish(chatId)
    }

    private fun publish(chatId: Long) {
        messageLists.getOrPut(chatId) { MutableLiveData() }.value = repository.getMessages(chatId)
    }

    override fun onCleared() {
        heartbeat?.cancel()
        client?.close()
    }

    /** The IM server refused the app's session. */
    class ImAuthException(message: String) : Exception(message)

    companion object {
        private const val TAG = "IM"
        private const val PAGE_SIZE = 20
        private const val HEARTBEAT_MS = 30_000L

        /** [loadMessages] with the default of each argument whose bit is set in [mask] (4: isLoadMore, 8: fetchType). */
        @JvmStatic
        fun loadMessagesDefault(
            viewModel: ImViewModel, chatId: Long, userId: Long, isLoadMore: Boolean, fetchType: ChatMessageFetchType?, mask: Int
        ) = viewModel.loadMessages(
            chatId, userId,
            if (mask and 4 != 0) false else isLoadMore,
            if (mask and 8 != 0 || fetchType == null) ChatMessageFetchType.CMFT_Latest else fetchType
        )
    }
}
