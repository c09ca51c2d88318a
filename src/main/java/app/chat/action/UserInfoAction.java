package app.chat.action;

import a0.o;
import a0.t.b.a;
import a0.t.b.l;
import a0.t.c.i;
import a0.t.c.j;
import pb.Conversation;
import pb.User;

public final class UserInfoAction extends j<o> implements a<o> {
    public final ChatMessageBinder holder;
    public final Conversation.ChatMessage message;

    public UserInfoAction(ChatMessageBinder binder, Conversation.ChatMessage message, boolean flag) {
        super(0);
        this.holder = binder;
        this.message = message;
    }

    @Override // a0.t.b.a
    public o invoke() {
        kotlin.jvm.functions.Function1<? super User.UserInfo, kotlin.Unit> listener = this.holder.onUserClick;
        if (listener != null) {
            User.UserInfo user = this.message.getUser();
            i.c(user, "message.user");
            listener.invoke(user);
        }
        return null;
    }
}
