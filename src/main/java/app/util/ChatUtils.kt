package app.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.permission.ObserverMerge
import app.permission.ObserverTransform
import app.error.Either
import app.model.parcel.StringParcelable
import cn.obderel.gps.R
import pb.Conversation
import pb.User

/** Inflates [layoutId] for a fragment's [container], not attached. */
fun inflate(inflater: LayoutInflater, @LayoutRes layoutId: Int, container: ViewGroup?): View =
    inflater.inflate(layoutId, container, false)

/** A LiveData of [combine] of the latest values of [first] and [second], updated when either changes. */
fun <A, B, R> mergeLiveData(first: LiveData<A>, second: LiveData<B>, combine: (A?, B?) -> R): LiveData<R> =
    MediatorLiveData<R>().apply {
        addSource(first, ObserverMerge<A>(first, this, combine, second))
        addSource(second, ObserverTransform<B>(first, this, combine, second))
    }

/** The text of [message] as the user would copy it. */
fun messageText(message: Conversation.ChatMessage, context: Context): String {
    val content = message.content
    return when (message.type) {
        Conversation.ChatMessageType.CMT_Text -> content.text.text
        Conversation.ChatMessageType.CMT_System -> content.system.text
        Conversation.ChatMessageType.CMT_Question -> content.question.text
        Conversation.ChatMessageType.CMT_Answer -> content.answer.answer
        Conversation.ChatMessageType.CMT_Hi -> content.hi.text
        Conversation.ChatMessageType.CMT_HiBack -> content.hiBack.text
        Conversation.ChatMessageType.CMT_Image -> context.getString(R.string.chat_message_image)
        Conversation.ChatMessageType.CMT_Voice -> context.getString(R.string.chat_message_voice)
        else -> ""
    }
}

/** A chat with this user, to be opened (the server gives it its id). */
fun User.UserInfo.toChatUser(): Conversation.Chat = Conversation.Chat.newBuilder().setUser(this).build()

/** The storage key part of a voice message's id. */
fun voiceKey(messageId: String): String = messageId.replace(Regex("[^A-Za-z0-9_]"), "_")

/** Runs [block] with the value when this is a success; shows the error when it is a failure. */
inline fun <R> Either<out StringParcelable, out R>?.withEither(block: (R) -> Unit) {
    when {
        this == null -> Unit
        isRight -> block(right)
        else -> left?.let { showError(it) }
    }
}
