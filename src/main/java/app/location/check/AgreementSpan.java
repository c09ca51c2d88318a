package app.location.check;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import app.feature.sos.SendSosFragment;
import app.navigation.NavigatorApi;

import t.a.a.t_2;

public final class AgreementSpan extends ClickableSpan {
   public final LocationCheckFragment host;

   @Override
   public void onClick(View widget) {
      if (widget == null) {
         a0.t.c.i.h("widget");
         throw null;
      }
      NavigatorApi navigator = this.host.getNavigator();
      if (navigator != null) {
         t_2.K(navigator, new SendSosFragment(), null, 2, null);
      }

   }

   public AgreementSpan(LocationCheckFragment host, Context context, String text) {
      this.host = host;
   }
}
