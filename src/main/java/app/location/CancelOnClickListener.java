/*
 * Dialog button handler that just dismisses the dialog it was clicked on; one shared INSTANCE
 * serves every dialog.
 */
package app.location;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {
   public static final CancelOnClickListener INSTANCE = new CancelOnClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (dialog != null) {
         dialog.dismiss();
      }

   }
}
