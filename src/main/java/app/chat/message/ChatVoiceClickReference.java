/*
 * Bound Kotlin function reference that exposes the fragment's voice playback as a one-argument
 * function for voice message clicks. invoke casts its argument to a chat message, calls playVoice
 * on the bound fragment and returns Unit. getOwner, getSignature and getName describe the target
 * for Kotlin reflection.
 */
package app.chat.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import pb.Conversation;

public final class ChatVoiceClickReference extends FunctionReference implements Function1 {
    public ChatVoiceClickReference(MessageListFragment fragment) { super(1, fragment); }

    @Override
      public Object invoke(Object value) {
          Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) value;
          ((MessageListFragment) receiver).playVoice(chatMessage);
          return Unit.INSTANCE;
      }

      @Override
      public final KDeclarationContainer getOwner() {
          return Reflection.getOrCreateKotlinClass(MessageListFragment.class);
      }

      @Override
      public final String getSignature() {
          return "onChatVoiceClick(Lpb/Conversation$ChatMessage;)V";
      }

      @Override
      public final String getName() {
          return "onChatVoiceClick";
      }
}
