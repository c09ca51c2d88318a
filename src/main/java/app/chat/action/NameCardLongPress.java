package app.chat.action;

import android.view.View;

import a0.t.b.l;
import a0.t.c.j;
import kotlin.jvm.functions.Function2;
import pb.Conversation;

/** A long press on a name card: the binder's long-press action (the message menu). */
public final class NameCardLongPress extends j<Boolean> implements l<View, Boolean> {
    public final ChatMessageBinder holder;
    public final Conversation.ChatMessage message;

    public NameCardLongPress(ChatMessageBinder binder, Conversation.ChatMessage message, boolean isMe) {
        super(1);
        this.holder = binder;
        this.message = message;
    }

    @Override
    public Boolean R(View view) {
        Function2<? super View, ? super Conversation.ChatMessage, Boolean> listener = holder.onViewLongClick;
        return listener != null ? listener.invoke(view, message) : null;
    }
}
