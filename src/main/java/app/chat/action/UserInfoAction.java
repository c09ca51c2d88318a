package app.chat.action;

import a0.o;
import a0.t.b.a;
import a0.t.b.l;
import a0.t.c.i;
import a0.t.c.j;
import pb.Conversation;
import pb.User;

public final class UserInfoAction extends j implements a<o> {
    public final ChatMessageBinder holder;
    public final Conversation.ChatMessage message;

    public UserInfoAction(ChatMessageBinder binder, Conversation.ChatMessage message, boolean flag) {
        super(0);
        this.holder = binder;
        this.message = message;
    }

    @Override // a0.t.b.a
    public o invoke() {
        l<? super User.UserInfo, o> listener = this.holder.onUserClick;
        if (listener != null) {
            User.UserInfo user = this.message.getUser();
            i.c(user, "message.user");
            listener.R(user);
        }
        return o.a;
    }
}
