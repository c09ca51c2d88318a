/*
 * Clickable text span that, when tapped, opens the location alert selection screen through the
 * host fragment's navigator.
 */
package app.location.check;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import app.alert.epoxy.SelectLocationAlertListFragment;
import app.navigation.NavigatorApi;


public final class PlaceAlertLinkSpan extends ClickableSpan {
   public final LocationCheckFragment host;

   @Override
   public void onClick(View widget) {
      if (widget == null) {
         // A null widget is refused before any navigation happens.
         throw new NullPointerException("widget");
      }
      NavigatorApi navigator = this.host.getNavigator();
      // If the host has no navigator at that moment, nothing opens.
      if (navigator != null) {
         navigator.showFragment(new SelectLocationAlertListFragment(), null);
      }

   }

   public PlaceAlertLinkSpan(LocationCheckFragment host, Context context, String text) {
      this.host = host;
   }
}
