package app.chat.action;

import a0.o;
import a0.t.b.a;
import a0.t.b.l;
import a0.t.c.i;
import a0.t.c.j;
import pb.Conversation;

public final class RequestGiftAction extends j<o> implements a<o> {
    public final ChatMessageBinder holder;
    public final Conversation.ChatMessage message;

    public RequestGiftAction(ChatMessageBinder binder, Conversation.ChatMessage message, boolean flag) {
        super(0);
        this.holder = binder;
        this.message = message;
    }

    @Override // a0.t.b.a
    public o invoke() {
        Conversation.ChatMessage message = this.message;
        if (message == null) {
            i.h("$this$isNotMe");
            throw null;
        } else if (!message.getIsMe()) {
            kotlin.jvm.functions.Function1<? super Conversation.ChatCT_RequestGift, kotlin.Unit> listener = this.holder.onRequestGiftClick;
            if (listener != null) {
                Conversation.ChatMessageContent content = this.message.getContent();
                i.c(content, "message.content");
                Conversation.ChatCT_RequestGift requestGift = content.getRequestGift();
                i.c(requestGift, "message.content.requestGift");
                listener.invoke(requestGift);
            }
        }
        return null;
    }
}
