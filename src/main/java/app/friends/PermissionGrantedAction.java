package app.friends;

import android.util.Log;

public final class PermissionGrantedAction extends a0.t.c.h_2 implements a0.t.b.a {
   public PermissionGrantedAction(MapFragment fragment) {
      super(0, fragment);
   }

   @Override
   public final a0.x.c d() {
      return a0.t.c.u.a(MapFragment.class);
   }

   @Override
   public final String f() {
      return "permissionGrant()V";
   }

   @Override
   public final String getName() {
      return "permissionGrant";
   }

   @Override
   public Object invoke() {
      String tag = ((MapFragment) this.g_3).logTag;
      String text = "All permission is grant!";
      Log.d(tag, text.toString());
      return a0.o.a;
   }
}
