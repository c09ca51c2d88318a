package app.chat.message;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import pb.User;

public final class AvatarPressReference extends FunctionReference implements Function2 {
    public AvatarPressReference(MessageListFragment fragment) { super(2, fragment); }

    @Override
      public Object invoke(Object o, Object o2) {
          Context context = (Context) o;
          User.UserInfo userInfo = (User.UserInfo) o2;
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
