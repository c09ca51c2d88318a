package app.chat.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pb.Conversation;

public final class VoicePlayAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChatMessageBinder holder;
    public final Conversation.ChatMessage message;

    public VoicePlayAction(ChatMessageBinder binder, Conversation.ChatMessage message, boolean isMe, String playingId) {
        super(0);
        this.holder = binder;
        this.message = message;
    }

    @Override
    public Unit invoke() {
        // Fetched on every call so the current listener is used; when it is null, the action does
        // nothing.
        kotlin.jvm.functions.Function1<? super Conversation.ChatMessage, kotlin.Unit> listener = this.holder.onVoiceClick;
        if (listener != null) {
            listener.invoke(this.message);
        }
        return null;
    }
}
