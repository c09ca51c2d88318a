/*
 * Bound Kotlin function reference that exposes the fragment's name-card handler as a one-argument
 * function. invoke casts its argument to a user record, calls onNameCardClick on the bound
 * fragment and returns Unit. The other overrides describe the target for Kotlin reflection.
 */
package app.chat.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import pb.User;

public final class NameCardClickReference extends FunctionReference implements Function1 {
    public NameCardClickReference(MessageListFragment fragment) { super(1, fragment); }

    @Override
      public Object invoke(Object value) {
          User.UserInfo userInfo = (User.UserInfo) value;
          ((MessageListFragment) receiver).onNameCardClick(userInfo);
          return Unit.INSTANCE;
      }

      @Override
      public final KDeclarationContainer getOwner() {
          return Reflection.getOrCreateKotlinClass(MessageListFragment.class);
      }

      @Override
      public final String getSignature() {
          return "onNameCardClick(Lpb/User$UserInfo;)V";
      }

      @Override
      public final String getName() {
          return "onNameCardClick";
      }
}
