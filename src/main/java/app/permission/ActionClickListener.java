/*
 * Dialog button listener that closes the dialog and then runs a stored no-argument action.
 */
package app.permission;

import kotlin.jvm.functions.Function0;
import android.content.DialogInterface;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    // The label is accepted but not used.
    public ActionClickListener(String label, Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissing first means the action runs after the dialog is gone.
        dialog.dismiss();
        this.action.invoke();
    }
}
