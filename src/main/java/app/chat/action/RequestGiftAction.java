package app.chat.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pb.Conversation;

public final class RequestGiftAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChatMessageBinder holder;
    public final Conversation.ChatMessage message;

    public RequestGiftAction(ChatMessageBinder binder, Conversation.ChatMessage message, boolean isMe) {
        super(0);
        this.holder = binder;
        this.message = message;
    }

    @Override
    public Unit invoke() {
        Conversation.ChatMessage message = this.message;
        // A null message throws NullPointerException at once instead of failing deeper in the
        // chain.
        if (message == null) {
            throw new NullPointerException("$this$isNotMe");
        } else if (!message.getIsMe()) {
            // Looked up on each call, so the listener current at that moment is the one used.
            kotlin.jvm.functions.Function1<? super Conversation.ChatCT_RequestGift, kotlin.Unit> listener = this.holder.onRequestGiftClick;
            if (listener != null) {
                Conversation.ChatMessageContent content = this.message.getContent();
                // Each level of the content chain is checked, so a missing content or request-gift
                // part throws instead of arriving at the listener as null.
                Intrinsics.checkNotNullExpressionValue(content, "message.content");
                Conversation.ChatCT_RequestGift requestGift = content.getRequestGift();
                Intrinsics.checkNotNullExpressionValue(requestGift, "message.content.requestGift");
                listener.invoke(requestGift);
            }
        }
        return null;
    }
}
