package app.permission;

import a0.t.b.a;

import android.content.DialogInterface;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final a action;

    // The label is accepted but not used.
    public ActionClickListener(String symbol, a action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.action.invoke();
    }
}
