/*
 * Zero-argument function reference, bound to a fragment, for the fragment's permissionInsufficient
 * method. Invoking it logs that some or all permissions are missing, returns Unit and does nothing
 * else.
 */
package app.location;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class PermissionInsufficientAction extends FunctionReference implements Function0 {
   public Object invoke() {
      // The cast relies on the constructor having bound a fragment as the receiver.
      SelectPosOnMapFragment fragment = (SelectPosOnMapFragment)this.receiver;
      String tag = fragment.logTag;
      String message = "some or all permission is insufficient!";
      Log.d(tag, message);
      return Unit.INSTANCE;
   }

   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(SelectPosOnMapFragment.class);
   }

   public final String getSignature() {
      // JVM signature of a method that takes no arguments and returns void. Together with the
      // name, it identifies the reference.
      return "permissionInsufficient()V";
   }

   public final String getName() {
      return "permissionInsufficient";
   }

   public PermissionInsufficientAction(SelectPosOnMapFragment fragment) {
      super(0, fragment);
   }
}
