/*
 * Adapts a view click into a call on the binder's avatar listener with the binder's context and
 * the captured message's sender. The clicked view is not used; only the stored binder and message
 * matter.
 */
package app.chat.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.view.View;

import pb.Conversation;
import pb.User;

public final class AvatarClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final ChatMessageBinder holder;
    public final Conversation.ChatMessage message;

    public AvatarClick(ChatMessageBinder binder, Conversation.ChatMessage message, boolean isMe) {
        super(1);
        this.holder = binder;
        this.message = message;
    }

    @Override
    public Unit invoke(View view) {
        ChatMessageBinder binder = this.holder;
        // Fetched at click time rather than at construction, so the current listener wins; null
        // means the click is ignored.
        kotlin.jvm.functions.Function2<? super Context, ? super User.UserInfo, kotlin.Unit> listener = binder.onAvatarClick;
        if (listener != null) {
            Context context = binder.getContext();
            User.UserInfo user = this.message.getUser();
            // A missing user fails here instead of reaching the listener as null.
            Intrinsics.checkNotNullExpressionValue(user, "message.user");
            listener.invoke(context, user);
        }
        return null;
    }
}
