/*
 * Bound Kotlin function reference that exposes the fragment's image preview as a two-argument
 * function for chat image clicks. invoke casts its arguments to a Context and a chat message,
 * calls showImagePreview on the bound fragment and returns Unit. The other overrides describe the
 * target for Kotlin reflection.
 */
package app.chat.message;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import pb.Conversation;

public final class ChatImageClickReference extends FunctionReference implements Function2 {
    public ChatImageClickReference(MessageListFragment fragment) { super(2, fragment); }

    @Override
      public Object invoke(Object first, Object second) {
          Context context = (Context) first;
          // An argument of the wrong type fails here with ClassCastException before the fragment
          // is reached.
          Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) second;
          ((MessageListFragment) receiver).showImagePreview(context, chatMessage);
          return Unit.INSTANCE;
      }

      @Override
      public final KDeclarationContainer getOwner() {
          return Reflection.getOrCreateKotlinClass(MessageListFragment.class);
      }

      @Override
      public final String getSignature() {
          return "onChatImageClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V";
      }

      @Override
      public final String getName() {
          return "onChatImageClick";
      }
}
