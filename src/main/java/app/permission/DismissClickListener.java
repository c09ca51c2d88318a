/*
 * Dialog button listener, shared through INSTANCE, that closes the dialog and opens this app's
 * system details settings page.
 */
package app.permission;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    public DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionUtils.launchAppDetailsSettings();
    }
}
