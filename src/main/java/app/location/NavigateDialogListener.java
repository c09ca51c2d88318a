/*
 * Dialog button handler that first closes the dialog and then asks the host fragment's navigator
 * to open the VIP payment screen.
 */
package app.location;

import android.content.DialogInterface;

import app.feature.payment.VipFragment;
import app.navigation.NavigatorApi;

public final class NavigateDialogListener implements DialogInterface.OnClickListener {
   public final LocationListFragment host;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (dialog != null) {
         dialog.dismiss();
      }

      NavigatorApi navigator = this.host.getNavigator();
      // When the host has no navigator, the dialog still closes but no screen opens.
      if (navigator != null) {
         navigator.showFragment(new VipFragment(), null);
      }

   }

   public NavigateDialogListener(LocationListFragment host) {
      this.host = host;
   }
}
