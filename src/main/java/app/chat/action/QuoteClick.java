package app.chat.action;

import android.content.Context;
import android.view.View;

import a0.o;
import a0.t.b.l;
import a0.t.b.p;
import a0.t.c.i;
import a0.t.c.j;
import pb.Conversation;
import pb.User;

public final class QuoteClick extends j<o> implements l<View, o> {
    public final ChatMessageBinder holder;
    public final Conversation.ChatMessage message;

    public QuoteClick(ChatMessageBinder binder, Conversation.ChatMessage message, boolean flag) {
        super(1);
        this.holder = binder;
        this.message = message;
    }

    @Override // a0.t.b.l
    public o R(View view) {
        ChatMessageBinder binder = this.holder;
        kotlin.jvm.functions.Function2<? super Context, ? super User.UserInfo, kotlin.Unit> listener = binder.onAvatarClick;
        if (listener != null) {
            Context context = binder.getContext();
            User.UserInfo user = this.message.getUser();
            i.c(user, "message.user");
            listener.invoke(context, user);
        }
        return null;
    }
}
