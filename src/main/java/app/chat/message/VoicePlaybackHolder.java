/*
 * Static state for voice playback, shared by every user of the class: the playing message, the
 * media player, the playback job, and a callback that takes the playing id.
 */
package app.chat.message;

import android.media.MediaPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pb.Conversation;

import kotlinx.coroutines.Job;

/**
 * 语音播放管理
 */
public final class VoicePlaybackHolder {

    public static final VoicePlaybackHolder INSTANCE = new VoicePlaybackHolder();
    /**
     * 正在播放语音消息
     */
    public static Conversation.ChatMessage playingMessage;
    public static MediaPlayer mediaPlayer;
    public static Function1<? super String, Unit> onPlayingIdChanged;
    public static Job playJob;
}
