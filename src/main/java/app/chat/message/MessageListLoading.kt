package app.chat.message

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log
import app.util.toast
import cn.obderel.gps.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import pb.Conversation.ChatMessage
import pb.Conversation.ChatMessageListResponse
import java.io.IOException
import kotlin.coroutines.resume

/** Loads the chat's newest page when the list opens (see [SessionLoadCoroutine]). */
suspend fun loadChatSession(fragment: MessageListFragment, context: Context) {
    @Suppress("UNCHECKED_CAST")
    (SessionLoadCoroutine(fragment, null) as suspend (Context) -> Unit).invoke(context)
}

/** An older page came ([page]), or null when it failed: the pull-down header closes. */
fun onPreviousMessagesLoaded(fragment: MessageListFragment, page: ChatMessageListResponse?) {
    fragment.view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh(page != null)
    if (page == null) toast(R.string.chat_load_failed)
    else if (page.messagesList.isEmpty()) toast(R.string.chat_no_more_messages)
}

/**
 * Plays the voice message [message] from [voiceUrl]; while it plays, the list knows its id ([messageId])
 * through [VoicePlaybackHolder.onPlayingIdChanged].
 */
suspend fun playVoiceMessage(message: ChatMessage, voiceUrl: String, context: Context, playingChatId: Long, messageId: String) {
    VoicePlaybackHolder.mediaPlayer?.release()
    val player = MediaPlayer()
    VoicePlaybackHolder.mediaPlayer = player
    VoicePlaybackHolder.playingMessage = message
    val changed = VoicePlaybackHolder.onPlayingIdChanged
    withContext(Dispatchers.Main) { changed?.invoke(messageId) }
    try {
        player.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
        player.setDataSource(context, android.net.Uri.parse(voiceUrl))
        player.prepare()
        suspendCancellableCoroutine<Unit> { continuation ->
            player.setOnCompletionListener { if (continuation.isActive) continuation.resume(Unit) }
            continuation.invokeOnCancellation { player.stop() }
            player.start()
        }
    } catch (e: IOException) {
        Log.w("VOICE", "voice message $messageId of chat $playingChatId not playable", e)
        toast(R.string.chat_voice_unplayable)
    } catch (e: IllegalStateException) {
        Log.w("VOICE", "voice message $messageId of chat $playingChatId not playable", e)
    } finally {
        player.release()
        if (VoicePlaybackHolder.mediaPlayer === player) {
            VoicePlaybackHolder.mediaPlayer = null
            VoicePlaybackHolder.playingMessage = null
            withContext(NonCancellable + Dispatchers.Main) { changed?.invoke(null) }
        }
    }
}
