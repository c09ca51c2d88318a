/*
 * Kotlin function reference bound to a MapFragment that, when invoked with no arguments, writes a
 * debug line under that fragment's logTag. The owner, signature and name overrides identify the
 * referenced permissionGrant function to Kotlin reflection.
 */
package app.friends;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.util.Log;

public final class PermissionGrantedAction extends kotlin.jvm.internal.FunctionReference implements Function0 {
   public PermissionGrantedAction(MapFragment fragment) {
      super(0, fragment);
   }

   @Override
   public final kotlin.reflect.KDeclarationContainer getOwner() {
      return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MapFragment.class);
   }

   @Override
   public final String getSignature() {
      return "permissionGrant()V";
   }

   @Override
   public final String getName() {
      return "permissionGrant";
   }

   @Override
   public Object invoke() {
      String tag = ((MapFragment) this.receiver).logTag;
      String text = "All permission is grant!";
      Log.d(tag, text);
      return Unit.INSTANCE;
   }
}
