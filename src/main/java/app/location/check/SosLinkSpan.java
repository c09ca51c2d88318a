/*
 * Clickable text span that, when tapped, opens the send-SOS screen through the host fragment's
 * navigator.
 */
package app.location.check;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import app.feature.sos.SendSosFragment;
import app.navigation.NavigatorApi;


public final class SosLinkSpan extends ClickableSpan {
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
         navigator.showFragment(new SendSosFragment(), null);
      }

   }

   public SosLinkSpan(LocationCheckFragment host, Context context, String text) {
      this.host = host;
   }
}
