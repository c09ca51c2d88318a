package app.location;

import android.content.DialogInterface;

import app.feature.payment.VipFragment;
import app.navigation.NavigatorApi;

public final class NavigateDialogListener implements DialogInterface.OnClickListener {
   public final UserLocationFragment host;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (dialog != null) {
         dialog.dismiss();
      }

      NavigatorApi navigator = this.host.getNavigator();
      if (navigator != null) {
         t.a.a.t_2.K(navigator, new VipFragment(), null, 2, null);
      }

   }

   public NavigateDialogListener(UserLocationFragment host) {
      this.host = host;
   }
}
