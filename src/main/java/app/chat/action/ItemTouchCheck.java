package app.chat.action;

import android.view.View;

import a0.t.b.l;
import a0.t.b.p;
import a0.t.c.i;
import a0.t.c.j;
import pb.Conversation;

public final class ItemTouchCheck extends j<Boolean> implements l<View, Boolean> {
    public final ChatMessageBinder holder;
    public final Conversation.ChatMessage message;

    public ItemTouchCheck(ChatMessageBinder binder, Conversation.ChatMessage message, boolean flag) {
        super(1);
        this.holder = binder;
        this.message = message;
    }

    @Override // a0.t.b.l
    public Boolean R(View view) {
        kotlin.jvm.functions.Function2<? super View, ? super Conversation.ChatMessage, Boolean> listener = this.holder.onViewLongClick;
        if (listener != null) {
            i.c(view, "it");
            return listener.invoke(view, this.message);
        }
        return null;
    }
}
