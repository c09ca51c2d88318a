package app.chat.header

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Transformations
import androidx.lifecycle.lifecycleScope
import app.chat.gallery.GalleryFragment
import app.chat.gallery.OnClickOfferListener
import app.chat.gallery.backButtonClick
import app.im.ImViewModel
import app.im.SessionViewModel
import app.navigation.BaseFragment
import cn.obderel.gps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import pb.Conversation

/**
 * A chat's page: the chat (passed as protobuf bytes "chat"), its header (back, the other side's name,
 * online state, typing) and the IM state it shows.
 */
abstract class SessionFragment : BaseFragment() {
    /** The header's observers are attached (once the chat is known). */
    @JvmField
    var observersAttached = false

    lateinit var chat: Conversation.Chat

    val imViewModel: ImViewModel by activityViewModels()
    private val sessionViewModel: SessionViewModel by activityViewModels()

    fun getViewModel(): SessionViewModel = sessionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chat = Conversation.Chat.parseFrom(requireArguments().getByteArray("chat"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionViewModel.update(chat)
        view.findViewById<View>(R.id.back)?.let { back ->
            val gallery = parentFragment as? GalleryFragment
            if (gallery != null) {
                // the page's root refreshes, then handles the back press; one click at a time
                val clicks = lifecycleScope.actor<View>(Dispatchers.Main, Channel.CONFLATED) { backButtonClick(back, true, gallery) }
                back.setOnClickListener(OnClickOfferListener(back, true, clicks, back))
            } else {
                back.setOnClickListener { handleBack() }
            }
        }
        Transformations.map(imViewModel.chatUpdates) { chats -> chats.firstOrNull { it.chatId == chat.chatId } ?: chat }
            .observe(viewLifecycleOwner, ChatHeaderObserver(this))
        imViewModel.typingChatId.observe(viewLifecycleOwner) { chatId ->
            sessionViewModel.statusLiveData.value = if (chatId == chat.chatId) getString(R.string.chat_typing) else null
        }
    }

    /** Forgets the views found by [findViewCached]. */
    open fun clearViewCache() {
    }

    open fun findViewCached(id: Int): View? = view?.findViewById(id)
}
