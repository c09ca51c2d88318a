package app.chat.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pb.Conversation;
import pb.User;

public final class UserInfoAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChatMessageBinder holder;
    public final Conversation.ChatMessage message;

    public UserInfoAction(ChatMessageBinder binder, Conversation.ChatMessage message, boolean isMe) {
        super(0);
        this.holder = binder;
        this.message = message;
    }

    @Override
    public Unit invoke() {
        // Read at call time, so a listener attached after construction is still reached.
        kotlin.jvm.functions.Function1<? super User.UserInfo, kotlin.Unit> listener = this.holder.onUserClick;
        if (listener != null) {
            User.UserInfo user = this.message.getUser();
            // A message without a user throws here instead of passing null.
            Intrinsics.checkNotNullExpressionValue(user, "message.user");
            listener.invoke(user);
        }
        return null;
    }
}
