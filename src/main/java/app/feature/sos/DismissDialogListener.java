/*
 * Stateless, shared dialog button handler that just dismisses the dialog, whichever button was
 * pressed, and ignores a null dialog.
 */
package app.feature.sos;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
