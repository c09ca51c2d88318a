package app.friends;

import android.util.Log;

public final class PermissionInsufficientAction extends a0.t.c.h_2 implements a0.t.b.a {
   public PermissionInsufficientAction(MapFragment fragment) {
      super(0, fragment);
   }

   @Override
   public final a0.x.c d() {
      return a0.t.c.u.a(MapFragment.class);
   }

   @Override
   public final String f() {
      return "permissionInsufficient()V";
   }

   @Override
   public final String getName() {
      return "permissionInsufficient";
   }

   @Override
   public Object invoke() {
      MapFragment fragment = (MapFragment) this.g_3;
      String tag = fragment.logTag;
      String text = "some or all permission is insufficient!";
      Log.d(tag, text.toString());
      t.a.a.t_2.m0(fragment.getString(2131820959), false, 2);
      return a0.o.a;
   }
}
