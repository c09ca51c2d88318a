package app.chat.message.model;

import android.view.View;

public final class ViewLongClickAdapter implements View.OnLongClickListener {
    public final a0.t.b.l handler;

    public ViewLongClickAdapter(a0.t.b.l handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onLongClick(View view) {
        Object invoke = this.handler.R(view);
        a0.t.c.i.c(invoke, "invoke(...)");
        return ((Boolean) invoke).booleanValue();
    }
}
