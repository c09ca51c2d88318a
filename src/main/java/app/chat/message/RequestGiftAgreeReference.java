/*
 * Bound Kotlin function reference that exposes the fragment's gift-request agree handler as a
 * one-argument function. invoke casts its argument to a gift request payload, calls
 * onRequestGiftAgreeClick on the bound fragment and returns Unit. getOwner, getSignature and
 * getName describe the target for Kotlin reflection.
 */
package app.chat.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import pb.Conversation;

public final class RequestGiftAgreeReference extends FunctionReference implements Function1 {
    public RequestGiftAgreeReference(MessageListFragment fragment) { super(1, fragment); }

    @Override
      public Object invoke(Object value) {
          Conversation.ChatCT_RequestGift chatCT_RequestGift = (Conversation.ChatCT_RequestGift) value;
          ((MessageListFragment) receiver).onRequestGiftAgreeClick(chatCT_RequestGift);
          return Unit.INSTANCE;
      }

      @Override
      public final KDeclarationContainer getOwner() {
          return Reflection.getOrCreateKotlinClass(MessageListFragment.class);
      }

      @Override
      public final String getSignature() {
          return "onRequestGiftAgreeClick(Lpb/Conversation$ChatCT_RequestGift;)V";
      }

      @Override
      public final String getName() {
          return "onRequestGiftAgreeClick";
      }
}
