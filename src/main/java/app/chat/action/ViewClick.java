package app.chat.action;

import android.view.View;

import a0.o;
import a0.t.b.l;
import a0.t.b.p;
import a0.t.c.i;
import a0.t.c.j;
import pb.Conversation;

public final class ViewClick extends j<o> implements l<View, o> {
    public final ChatMessageBinder holder;
    public final Conversation.ChatMessage message;

    public ViewClick(ChatMessageBinder binder, Conversation.ChatMessage message, boolean flag) {
        super(1);
        this.holder = binder;
        this.message = message;
    }

    @Override // a0.t.b.l
    public o R(View view) {
        kotlin.jvm.functions.Function2<? super View, ? super Conversation.ChatMessage, kotlin.Unit> listener = this.holder.onViewClick;
        if (listener != null) {
            i.c(view, "it");
            listener.invoke(view, this.message);
        }
        return null;
    }
}
