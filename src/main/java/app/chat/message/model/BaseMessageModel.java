package app.chat.message.model;

import android.view.View;

public abstract class BaseMessageModel<T extends com.airbnb.epoxy.EpoxyHolder> extends com.airbnb.epoxy.EpoxyModelWithHolder<T> {
    public a0.t.b.l<? super View, a0.o> clickListener;
    public a0.t.b.l<? super View, Boolean> longClickListener;
    public boolean sendByCurrentUser;
    public boolean vip;

    public abstract int getReceiverLayout();

    public abstract int getSenderLayout();

    public abstract boolean isSendByCurrentUser();

    @Override
    public int getDefaultLayout() {
        return isSendByCurrentUser() ? getSenderLayout() : getReceiverLayout();
    }
}
