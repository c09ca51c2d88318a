package app.chat.action;

import a0.o;
import a0.t.b.a;
import a0.t.b.l;
import a0.t.c.j;
import pb.Conversation;

public final class ForwardAction extends j<o> implements a<o> {
    public final ChatMessageBinder holder;
    public final Conversation.ChatMessage message;

    public ForwardAction(ChatMessageBinder binder, Conversation.ChatMessage message, boolean flag, String str) {
        super(0);
        this.holder = binder;
        this.message = message;
    }

    @Override // a0.t.b.a
    public o invoke() {
        kotlin.jvm.functions.Function1<? super Conversation.ChatMessage, kotlin.Unit> listener = this.holder.onResendClick;
        if (listener != null) {
            listener.invoke(this.message);
        }
        return null;
    }
}
