/*
 * Bound Kotlin function reference that exposes the fragment's message menu as a two-argument
 * function for long presses. invoke casts its arguments to a View and a chat message, calls
 * showMessageMenu on the bound fragment and returns that result as is. The caller therefore gets
 * the boolean the signature declares, not Unit.
 */
package app.chat.message;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import pb.Conversation;

public final class MessageLongPressReference extends FunctionReference implements Function2 {
    public MessageLongPressReference(MessageListFragment fragment) { super(2, fragment); }

    @Override
      public Object invoke(Object first, Object second) {
          View view = (View) first;
          Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) second;
          return ((MessageListFragment) receiver).showMessageMenu(view, chatMessage);
      }

      @Override
      public final KDeclarationContainer getOwner() {
          return Reflection.getOrCreateKotlinClass(MessageListFragment.class);
      }

      @Override
      public final String getSignature() {
          return "onMessageLongPressed(Landroid/view/View;Lpb/Conversation$ChatMessage;)Z";
      }

      @Override
      public final String getName() {
          return "onMessageLongPressed";
      }
}
