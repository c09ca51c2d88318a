/*
 * Bound Kotlin function reference that exposes the fragment's call handler as a two-argument
 * function. invoke casts its arguments to a View and a chat message, calls onCallClick on the
 * bound fragment and returns Unit. The remaining overrides describe the target for Kotlin
 * reflection.
 */
package app.chat.message;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import pb.Conversation;

public final class CallClickReference extends FunctionReference implements Function2 {
    /**
     * Arity 2, and the fragment is kept as the receiver that invoke calls into.
     */
    public CallClickReference(MessageListFragment fragment) { super(2, fragment); }

    @Override
      public Object invoke(Object first, Object second) {
          View view = (View) first;
          Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) second;
          ((MessageListFragment) receiver).onCallClick(view, chatMessage);
          return Unit.INSTANCE;
      }

      @Override
      public final KDeclarationContainer getOwner() {
          return Reflection.getOrCreateKotlinClass(MessageListFragment.class);
      }

      @Override
      public final String getSignature() {
          return "onCallClick(Landroid/view/View;Lpb/Conversation$ChatMessage;)V";
      }

      @Override
      public final String getName() {
          return "onCallClick";
      }
}
