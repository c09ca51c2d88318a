package app.chat.message.model

import android.view.View
import cn.obderel.gps.R

/** A voice message: its length, a dot until it is played, and "playing" while it plays; a tap plays it. */
class VoiceMessageItem : ChatItemModel() {
    private var duration = 0
    private var isPlayed = false
    private var isPlaying = false
    private var onAvatarClick: ((View) -> Any?)? = null
    private var onLongClick: ((View) -> Boolean?)? = null
    private var onPlay: (() -> Any?)? = null

    fun duration(seconds: Int) = apply { beginUpdate(); duration = seconds }

    fun isPlayed(played: Boolean) = apply { beginUpdate(); isPlayed = played }

    fun isPlaying(playing: Boolean) = apply { beginUpdate(); isPlaying = playing }

    /** A tap on the avatar. */
    fun onAvatarClick(listener: (View) -> Any?) = apply { beginUpdate(); onAvatarClick = listener }

    fun onLongClick(listener: (View) -> Boolean?) = apply { beginUpdate(); onLongClick = listener }

    /** A tap on the message: play it. */
    fun onPlay(listener: () -> Any?) = apply { beginUpdate(); onPlay = listener }

    override fun content() = listOf(duration, isPlayed, isPlaying)

    override fun bind(holder: MessageHolder) {
        holder.bindSender(avatarUrl, isRead, onAvatarClick, onPlay?.let { play -> { _ -> play() } }, onLongClick)
        if (isMe || isPlayed) holder.showOnly(holder.voice) else holder.showOnly(holder.voice, holder.read)
        holder.voice.text = holder.itemView.context.getString(
            if (isPlaying) R.string.chat_voice_playing else R.string.chat_voice_duration, duration
        )
    }
}
