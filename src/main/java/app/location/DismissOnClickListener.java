/*
 * Dialog button handler that closes the dialog it was clicked on; the single INSTANCE is shared by
 * every dialog that uses it.
 */
package app.location;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
   public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (dialog != null) {
         dialog.dismiss();
      }

   }
}
