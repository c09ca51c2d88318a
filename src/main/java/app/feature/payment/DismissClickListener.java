package app.feature.payment;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final a0.t.b.a callback;

    public DismissClickListener(a0.t.b.a callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.callback.invoke();
    }
}
