package app.chat

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.error.Either
import app.gift.GiftSpec
import app.im.ImViewModel
import app.im.SessionViewModel
import app.model.parcel.StringParcelable
import app.navigation.NavigatorApi
import app.user.api.UserProfileRequest
import app.util.toast
import cn.obderel.gps.R
import pb.Conversation

/**
 * What the chat needs from the app around it: the session, the pages it opens (chat, photo preview,
 * user profile) and the app's gift and call features. [ChatFeatureImpl][app.chat.gallery.ChatFeatureImpl]
 * is the app's implementation.
 */
interface AppDependency {
    /** The app's session id, for the IM socket's authentication. */
    val sid: String?

    /** The signed-in user. */
    val userId: Long?

    /** Where the chat was opened from, for the gift shop. */
    val source: String

    /** Whether the app is busy with the session. */
    val loadingState: LiveData<Boolean>

    suspend fun openChat(context: Context, navigator: NavigatorApi?, sessionViewModel: SessionViewModel, imViewModel: ImViewModel, chat: Conversation.Chat)

    suspend fun closeChat(context: Context, navigator: NavigatorApi?, sessionViewModel: SessionViewModel, imViewModel: ImViewModel, chat: Conversation.Chat)

    suspend fun clearSession()

    /** The gifts the user can send to [userId]. */
    suspend fun fetchGifts(context: Context, navigator: NavigatorApi?, userId: Long, source: String): Either<out StringParcelable, out Any>?

    /** Sends [count] of [giftSpec] to [userId] in the chat [chatId]; [callback] gets the count sent. */
    suspend fun sendGift(
        context: Context, navigator: NavigatorApi?, giftSpec: GiftSpec, userId: Long, chatId: Long, count: Int,
        callback: (Int) -> Unit
    ): Either<out StringParcelable, out Any>?

    /** The page of a chat's messages. */
    fun createChatFragment(chat: Conversation.Chat): Fragment

    /** The full-screen photo pages of [urls], opened at [index]. */
    fun createPhotoPreview(urls: ArrayList<String>, thumbnails: ArrayList<String>, index: Int, fromUserDetail: Boolean, userId: Long): Fragment

    fun createUserProfile(request: UserProfileRequest): Fragment

    /** A video call with the other side of [chat]; the app has none. */
    suspend fun startVideoCall(context: Context, navigator: NavigatorApi?, sessionViewModel: SessionViewModel, imViewModel: ImViewModel, chat: Conversation.Chat) {
        toast(R.string.chat_call_unsupported)
    }

    /** A voice call with the other side of [chat]; the app has none. */
    suspend fun startAudioCall(context: Context, navigator: NavigatorApi?, sessionViewModel: SessionViewModel, imViewModel: ImViewModel, chat: Conversation.Chat) {
        toast(R.string.chat_call_unsupported)
    }
}
