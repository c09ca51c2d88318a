package app.chat.action;

import android.content.Context;
import android.view.View;

import java.util.List;

import a0.o;
import a0.t.b.l;
import a0.t.c.j;
import app.gift.GiftSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pb.Conversation;
import pb.User;

/** A tap on the avatar of a gift message: the binder's avatar action for its sender. */
public final class AskGiftMessageTap extends j<o> implements l<View, o> {
    public final ChatMessageBinder holder;
    public final Conversation.ChatMessage message;
    public final List<GiftSpec> giftSpecs;

    public AskGiftMessageTap(ChatMessageBinder binder, Conversation.ChatMessage message, List<GiftSpec> giftSpecs, boolean isMe) {
        super(1);
        this.holder = binder;
        this.message = message;
        this.giftSpecs = giftSpecs;
    }

    @Override
    public o R(View view) {
        Function2<? super Context, ? super User.UserInfo, Unit> listener = holder.onAvatarClick;
        if (listener != null) {
            listener.invoke(holder.getContext(), message.getUser());
        }
        return null;
    }
}
