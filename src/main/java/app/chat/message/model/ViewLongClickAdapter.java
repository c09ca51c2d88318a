/*
 * Adapts a Kotlin function from View to Boolean into Android's long-click listener. The function's
 * result becomes the value onLongClick returns.
 */
package app.chat.message.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ViewLongClickAdapter implements View.OnLongClickListener {
    public final Function1 handler;

    public ViewLongClickAdapter(Function1 handler) {
        this.handler = handler;
    }

    /**
     * Throws NullPointerException if the handler returns null, and ClassCastException if it
     * returns something that is not a Boolean.
     */
    @Override
    public final boolean onLongClick(View view) {
        Object invoke = this.handler.invoke(view);
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
        return ((Boolean) invoke).booleanValue();
    }
}
