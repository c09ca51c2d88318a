/*
 * Dialog button listener that dismisses the dialog first and only then runs the stored callback,
 * so the callback runs with the dialog already closed; the button index is ignored.
 */
package app.feature.payment;

import kotlin.jvm.functions.Function0;
import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public DismissClickListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.callback.invoke();
    }
}
