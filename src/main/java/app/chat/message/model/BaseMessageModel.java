/*
 * Shared base for chat message rows that holds the click and long-click handlers, the sender flag
 * and vip. getDefaultLayout asks isSendByCurrentUser: true gives getSenderLayout(), false gives
 * getReceiverLayout().
 */
package app.chat.message.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.View;

public abstract class BaseMessageModel<T extends com.airbnb.epoxy.EpoxyHolder> extends com.airbnb.epoxy.EpoxyModelWithHolder<T> {
    public Function1<? super View, Unit> clickListener;
    public Function1<? super View, Boolean> longClickListener;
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
