/*
 * Shows one chat's messages in a vertical epoxy list and turns taps on them into navigation,
 * calls, voice playback, gift sending, image preview and a long-press menu. onCreate decodes the
 * Chat, onCreateView builds the MessageController, onViewCreated styles the list, and
 * onActivityCreated connects the LiveData sources, shows stored messages and loads the session.
 * Older pages arrive through onLoadPrevious, keyed by the oldest cached message. Voice playback
 * state lives in the shared VoicePlaybackHolder, whose listener is attached in onActivityCreated
 * and cleared in onDestroyView.
 */
package app.chat.message

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.obderel.gps.R
import app.base.interceptor.Interceptors as Analytics
import app.chat.AppDependencies
import app.chat.CallMessageEvent
import app.chat.action.ChatMessageBinder
import app.chat.action.MessageActions
import app.chat.sender.sendRecallMessage
import app.gift.GiftSpec
import lib.settings.SettingsHolder
import app.dialog.list.BaseListFragment
import app.im.ImViewModel
import app.im.SessionViewModel
import app.im.storage.MessageStorage
import app.res.kv.MmkvProvider
import app.util.inflate
import app.util.mergeLiveData
import app.util.messageText
import app.navigation.showFragment as navigateTo
import app.util.toast as showToast
import app.util.toChatUser
import app.util.voiceKey
import app.util.withEither
import app.gift.gifts
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pb.Conversation
import pb.Conversation.Chat
import pb.Conversation.ChatMessage
import pb.Conversation.ChatMessageFetchType
import pb.Conversation.ChatMessageType
import pb.User
import pub.fury.im.features.conversation.session.message.TouchObFrameLayout
import pub.fury.im.features.conversation.session.message.epoxy.MessageController

open class MessageListFragment : BaseListFragment(), MessageListCallbacks {
    /**
     * Created in onCreateView, so getAdapter, scrollToBottom's adapter lookup and clearItems
     * depend on that having run first.
     */
    lateinit var messageController: MessageController
    @JvmField
    var chatId = 0L
    lateinit var chat: Chat
    @JvmField
    var messages: List<ChatMessage>? = null
    @JvmField
    var hasMore: Boolean = false
    var playingId: String? = null
    @JvmField
    var bottomDistance = 0

    override fun getLayoutId(): Int = R.layout.fragment_message_list

    val imViewModel: ImViewModel by activityViewModels()
    private val sessionViewModel: SessionViewModel by activityViewModels()

    /**
     * Merged with the message list and loading state in onActivityCreated, so a change of playing
     * id also refreshes the list.
     */
    val playingIdLiveData by lazy(PlayingIdLiveDataFactory)

    var isInitialized = true

    /**
     * Built once, on first access; every callback receives this fragment, so all message actions
     * act on this chat.
     */
    private val messageBinder by lazy {
        ChatMessageBinder().apply {
            onImageClick = ChatImageClickReference(this@MessageListFragment) as (Context, ChatMessage) -> Unit
            onAvatarClick = AvatarPressReference(this@MessageListFragment) as (Context, User.UserInfo) -> Unit
            onVoiceClick = ChatVoiceClickReference(this@MessageListFragment) as (ChatMessage) -> Unit
            onCallClick = CallClickReference(this@MessageListFragment) as (View?, ChatMessage) -> Unit
            onRequestGiftClick = RequestGiftAgreeReference(this@MessageListFragment) as (Conversation.ChatCT_RequestGift) -> Unit
            onUserClick = NameCardClickReference(this@MessageListFragment) as (User.UserInfo) -> Unit
            onViewLongClick = MessageLongPressReference(this@MessageListFragment) as (View, ChatMessage) -> Boolean
        }
    }

    val messageActions: MessageActions
        get() = createMessageActions()

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return messageController.adapter
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        return manager
    }

    override fun getBottomDistance(): Int {
        return bottomDistance
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun getRefreshHeader(): RefreshHeader? {
        return null
    }

    override fun getRefreshFooter(): RefreshFooter? {
        return null
    }

    override fun setOnRefreshListener(listener: RefreshLayout) {
    }

    /**
     * Requests the page before the oldest locally cached message; with an empty cache the anchor
     * id is 0L. The result goes to onPreviousMessagesLoaded.
     */
    override fun onLoadPrevious(listener: RefreshLayout) {
        val userId = chat.user.userId
        val repository = imViewModel.repository
        // the oldest message held locally marks where the previous page starts
        val firstMessage = repository.sortMessages(repository.cachedMessages(chatId)).firstOrNull()
        imViewModel.loadMessages(
            chatId,
            userId,
            true,
            ChatMessageFetchType.CMFT_Prev,
            firstMessage?.messageId ?: 0L,
            { result -> onPreviousMessagesLoaded(this@MessageListFragment, result) }
        )
    }

    /**
     * Opens a chat with the tapped user unless that user is the current one; when no own user id
     * is known, every avatar opens a chat.
     */
    fun onAvatarClick(context: Context, info: User.UserInfo) {
        val userId = info.userId
        val myUserId = AppDependencies.dependency.userId
        if (myUserId == null || userId != myUserId) {
            navigator?.navigateTo(
                AppDependencies.dependency.createChatFragment(info.toChatUser())
            )
        }
    }

    /**
     * Collects the chat's image messages that have at least one non-empty URL and picks url, then
     * fullUrl, then thumbnailUrl. Example: [text, image A with url, image B with only
     * thumbnailUrl, image C with no URLs], tapping B gives urls [A.url, B.thumbnailUrl] and
     * position 1.
     */
    fun showImagePreview(context: Context, chatMessage: ChatMessage) {
        val allMessages = imViewModel.repository.getMessages(chatMessage.chatId)
        val imageMessages =
            allMessages.filter { it.hasContent() }
                .filter {
                    it.type == ChatMessageType.CMT_Image && it.content.hasImage()
                }.filter {
                    it.content.image.url.isNotEmpty() || it.content.image.fullUrl.isNotEmpty() || it.content.image.thumbnailUrl.isNotEmpty()
                }
        val imageUrls =
            imageMessages.map {
                when {
                    it.content.image.url.isNotEmpty() -> it.content.image.url
                    it.content.image.fullUrl.isNotEmpty() -> it.content.image.fullUrl
                    else -> it.content.image.thumbnailUrl
                }
            }.filter { !it.isNullOrEmpty() }

        // Each kept message yields exactly one non-empty URL, so imageUrls lines up with
        // imageMessages and this index fits both; it is -1 when the tapped message is not among
        // them.
        val position = imageMessages.indexOfFirst { it.messageId == chatMessage.messageId }
        val fragment = AppDependencies.dependency.createPhotoPreview(
            ArrayList(imageUrls),
            arrayListOf(),
            position,
            false,
            0L
        )
        navigator?.navigateTo(fragment)
    }

    fun onCallClick(view: View, chatMessage: ChatMessage) {
        // The analytics event is logged before the call starts; whether the call is video comes
        // from the message's call content, but the call targets this fragment's chat.
        Analytics.intercept(
            "click_call_message", CallMessageEvent(
                chatMessage.messageId,
                chatMessage.chatId,
                chatMessage.user.userId
            )
        )
        launchSafely { context ->
            val call = chatMessage.content.call
            if (call.isVideo) {
                AppDependencies.dependency.startVideoCall(
                    context,
                    navigator,
                    sessionViewModel,
                    imViewModel,
                    chat
                )
            } else {
                AppDependencies.dependency.startAudioCall(
                    context,
                    navigator,
                    sessionViewModel,
                    imViewModel,
                    chat
                )
            }
        }
    }

    /**
     * Marks the message as played in the user's MMKV store, then plays it on Dispatchers.IO.
     * Nothing is recorded when no user id is known.
     */
    fun playVoice(chatMessage: ChatMessage) {
        val context = context!!
        val ioScope = CoroutineScope(Dispatchers.IO)
        val playingChatId = chatMessage.chatId
        val voiceUrl = chatMessage.content.voice.url
        val messageId = chatMessage.messageId.toString()
        val myUserId = AppDependencies.dependency.userId
        val kv = myUserId?.let { MmkvProvider.get(it) }
        // remember that this voice message has been played
        kv?.putBoolean("voice_play_${playingChatId}_${voiceKey(messageId)}", true)
        // The previous job is cancelled and the new one joins it before playing, so a new playback
        // starts only after the old one has finished stopping.
        val previous = VoicePlaybackHolder.playJob?.apply { cancel() }
        VoicePlaybackHolder.playJob = ioScope.launch {
            previous?.join()
            playVoiceMessage(chatMessage, voiceUrl, context, playingChatId, messageId)
        }
    }

    /**
     * Returns true when a menu is shown, so the long press counts as handled; otherwise false.
     */
    open fun showMessageMenu(view: View, chatMessage: ChatMessage): Boolean {
        val popupMenu = PopupMenu(view.context, view)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.mlp_copy -> {
                    val context = view.context
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
                        val clipData = ClipData.newPlainText(
                            "message",
                            messageText(chatMessage, context)
                        )
                        it.setPrimaryClip(clipData)
                        showToast(R.string.message_copy_done)
                    }
                    true
                }
                R.id.mlp_recall -> {
                    sendRecallMessage(
                        view.context,
                        chat,
                        imViewModel,
                        chatMessage,
                        RecallLogAction(chatMessage)
                    )
                    true
                }
                else -> false
            }
        }
        // sendTime is compared in seconds. Example: sent at 1000, now 1100 gives 100, so recall is
        // offered; at 1121 the gap is 121 and only copy remains, for text.
        val timeInSeconds = System.currentTimeMillis() / 1000
        val over2MinutesAgo = (timeInSeconds - chatMessage.sendTime) > 120
        // own messages can still be recalled within two minutes of sending
        if (chatMessage.isMe && !over2MinutesAgo) {
            val menu =
                if (chatMessage.type == ChatMessageType.CMT_Text) R.menu.menu_message_revoke_copy else R.menu.menu_message_revoke
            popupMenu.inflate(menu)
            popupMenu.show()
            return true
        } else if (chatMessage.type == ChatMessageType.CMT_Text) {
            popupMenu.inflate(R.menu.menu_message_copy)
            popupMenu.show()
            return true
        } else {
            return false
        }
    }

    /** A tap on the name card of [info] opens a chat with its user (the app's list ignores it). */
    open fun onNameCardClick(info: User.UserInfo) {
        launchSafely {
            // Waits 500 ms before navigating to the new chat.
            delay(500)
            navigator?.navigateTo(
                AppDependencies.dependency.createChatFragment(info.toChatUser())
            )
        }
    }

    /** "Agree" on a gift request sends the gift asked for (the app's list ignores it). */
    open fun onRequestGiftAgreeClick(
        content: Conversation.ChatCT_RequestGift
    ) {
        launchSafely { context ->
            val giftId = content.giftId
            // The gift list comes from the current settings, so a missing setting or unknown
            // giftId ends the block without sending or any message.
            val gifts = SettingsHolder.settings?.gifts ?: emptyList()
            val sendGift: GiftSpec = gifts.find { it.id == giftId } ?: return@launchSafely
            // Sends exactly one gift to this chat's user; on success it shows a toast with the
            // gift id and scrolls down.
            AppDependencies.dependency.sendGift(
                context,
                navigator,
                sendGift,
                userId = chat.user.userId,
                chatId = chat.chatId,
                count = 1,
                callback = GiftSendCallback(context)
            ).withEither(block = {
                showToast(context.getString(R.string.send_gift_success, content.giftId))
                scrollToBottom()
            })
        }
    }

    /**
     * Waits 50 ms so the controller can finish building, then jumps to the last item; with no
     * adapter the target is 0.
     */
    override fun scrollToBottom() {
        Log.d("SCROLL", "scroll to bottom")
        launchSafely {
            delay(50)
            withRecyclerView {
                scrollToPosition(((listAdapter as EpoxyControllerAdapter?)?.itemCount ?: 1) - 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "chat" argument must hold a serialized Chat; requireArguments throws when there are
        // no arguments.
        chat = Chat.parseFrom(requireArguments().getByteArray("chat"))
        chatId = chat.chatId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val list = SettingsHolder.settings?.gifts ?: emptyList()
        // The gift list is read once here; later settings changes do not reach this controller.
        messageController = MessageController(list, context!!, ChatVipProvider(this), messageActions)
        messageController.init()

        return inflate(inflater, getLayoutId(), container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<EpoxyRecyclerView>(R.id.recyclerView)
        val padding = SizeUtils.dp2px(16f)
        // 16 dp padding on every side and 8 dp between items.
        recyclerView.setPadding(padding, padding, padding, padding)
        recyclerView.setItemSpacingDp(8)

        val layout = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        layout?.apply {
            // Load-more is off; older messages come only through onLoadPrevious.
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
        }

        requireView().findViewById<TouchObFrameLayout>(R.id.refreshParent)
            ?.setTouchAction(ListTouchAction(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        Transformations.map(imViewModel.chatUpdates, ChatByIdMapper<Any, Any>(this))
            .observe(viewLifecycleOwner, CurrentChatObserver(this))

        // Cleared in onDestroyView so the shared holder stops reporting to a view that no longer
        // exists.
        VoicePlaybackHolder.onPlayingIdChanged = PlayingIdChangedListener(this) as (String?) -> Unit

        val myUserId = AppDependencies.dependency.userId
        myUserId?.let {
            Log.d("MESSAGE", "onCreate load data from storage")
            messages = MessageStorage.load(it, chatId)
        }

        // Joins the message list with the loading state first, then with the playing id; any of
        // the three changing reaches MessageListObserver.
        mergeLiveData(
            mergeLiveData(
                imViewModel.messageList(chatId),
                AppDependencies.dependency.loadingState,
                MessagesSessionCombiner(this)
            ),
            playingIdLiveData,
            ListStateCombiner(this)
        ).observe(viewLifecycleOwner, MessageListObserver(this))

        // show the stored messages right away
        messages?.let {
            // Stored messages are shown at once, before the LiveData sources deliver, and the list
            // scrolls to the newest.
            if (it.isNotEmpty()) {
                messageController.setData(it, hasMore, playingId)
                scrollToBottom()
            }
        }

        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerView)
            .addOnScrollListener(BottomDistanceScrollListener(this))

        // The session load starts last, after every observer is in place.
        launchSafely { context ->
            loadChatSession(this@MessageListFragment, context)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        VoicePlaybackHolder.onPlayingIdChanged = null
    }

    /** The actions of the list's messages; the app's list makes its own. */
    open fun createMessageActions(): MessageActions = messageBinder

    /** A tap on [info]'s avatar (the app's list ignores it). */
    open fun openChatWithUser(context: Context, info: User.UserInfo) = onAvatarClick(context, info)

    /** Forgets the views found by [findViewCached]. */
    open fun clearViewCache() {
    }

    /**
     * Looks the id up on every call and returns null while there is no view.
     */
    open fun findViewCached(id: Int): View? = view?.findViewById(id)

    /** Empties the list (the messages held stay). */
    override fun clearItems() {
        // Only the fragment's own list is emptied; the repository's cached messages are untouched,
        // so onLoadPrevious still finds its anchor.
        messages = emptyList()
        messageController.setData(emptyList(), hasMore, playingId)
    }
}
