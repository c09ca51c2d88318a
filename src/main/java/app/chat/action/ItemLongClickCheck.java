package app.chat.action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;

import pb.Conversation;

public final class ItemLongClickCheck extends Lambda<Boolean> implements Function1<View, Boolean> {
    public final ChatMessageBinder holder;
    public final Conversation.ChatMessage message;

    public ItemLongClickCheck(ChatMessageBinder binder, Conversation.ChatMessage message, boolean isMe) {
        super(1);
        this.holder = binder;
        this.message = message;
    }

    @Override
    public Boolean invoke(View view) {
        // Read at press time; with no listener set the method returns null instead of true or
        // false.
        kotlin.jvm.functions.Function2<? super View, ? super Conversation.ChatMessage, Boolean> listener = this.holder.onViewLongClick;
        if (listener != null) {
            // The incoming view must be non-null or this check throws.
            Intrinsics.checkNotNullExpressionValue(view, "it");
            return listener.invoke(view, this.message);
        }
        return null;
    }
}
