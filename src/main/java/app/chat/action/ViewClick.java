package app.chat.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;

import pb.Conversation;

public final class ViewClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final ChatMessageBinder holder;
    public final Conversation.ChatMessage message;

    public ViewClick(ChatMessageBinder binder, Conversation.ChatMessage message, boolean isMe) {
        super(1);
        this.holder = binder;
        this.message = message;
    }

    @Override
    public Unit invoke(View view) {
        kotlin.jvm.functions.Function2<? super View, ? super Conversation.ChatMessage, kotlin.Unit> listener = this.holder.onCallClick;
        if (listener != null) {
            // The clicked view must be non-null, otherwise this check throws.
            Intrinsics.checkNotNullExpressionValue(view, "it");
            listener.invoke(view, this.message);
        }
        return null;
    }
}
