/*
 * Kotlin function reference bound to a MapFragment and run with no arguments. It logs a debug line
 * under the fragment's logTag and shows a toast asking for permissions. The overrides name the
 * referenced function permissionInsufficient for Kotlin reflection.
 */
package app.friends;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.util.Log;

import cn.obderel.gps.R;

public final class PermissionInsufficientAction extends kotlin.jvm.internal.FunctionReference implements Function0 {
   public PermissionInsufficientAction(MapFragment fragment) {
      super(0, fragment);
   }

   @Override
   public final kotlin.reflect.KDeclarationContainer getOwner() {
      return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MapFragment.class);
   }

   @Override
   public final String getSignature() {
      return "permissionInsufficient()V";
   }

   @Override
   public final String getName() {
      return "permissionInsufficient";
   }

   @Override
   public Object invoke() {
      MapFragment fragment = (MapFragment) this.receiver;
      String tag = fragment.logTag;
      String text = "some or all permission is insufficient!";
      Log.d(tag, text);
      // The toast text comes from the fragment's resources, so the fragment must be attached to a
      // context when this runs.
      app.util.Toasts.toast(fragment.getString(R.string.please_grant_permission), false);
      return Unit.INSTANCE;
   }
}
