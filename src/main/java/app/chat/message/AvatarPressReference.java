/*
 * Bound Kotlin function reference that lets the message list call the fragment's avatar handler as
 * a two-argument function. invoke casts its arguments to a Context and a user record, calls
 * onAvatarClick on the bound fragment and returns Unit. getOwner, getSignature and getName
 * describe the target for Kotlin reflection.
 */
package app.chat.message;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import pb.User;

public final class AvatarPressReference extends FunctionReference implements Function2 {
    /**
     * Arity 2 matches invoke, and the fragment becomes the receiver that invoke calls into.
     */
    public AvatarPressReference(MessageListFragment fragment) { super(2, fragment); }

    @Override
      public Object invoke(Object first, Object second) {
          Context context = (Context) first;
          User.UserInfo userInfo = (User.UserInfo) second;
          ((MessageListFragment) receiver).onAvatarClick(context, userInfo);
          return Unit.INSTANCE;
      }

      @Override
      public final KDeclarationContainer getOwner() {
          return Reflection.getOrCreateKotlinClass(MessageListFragment.class);
      }

      @Override
      public final String getSignature() {
          return "onAvatarPressed(Landroid/content/Context;Lpb/User$UserInfo;)V";
      }

      @Override
      public final String getName() {
          return "onAvatarPressed";
      }
}
