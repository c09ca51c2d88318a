/*
 * Completion action that logs under the MESSAGE tag that recalling the message captured at
 * construction has finished, naming its message id. It does nothing else.
 */
package app.chat.message;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pb.Conversation;

public final class RecallLogAction extends Lambda implements Function0 {

    public final Conversation.ChatMessage message;

    public RecallLogAction(Conversation.ChatMessage message) {
      super(0);
      this.message = message;
    }

      @Override
      public Object invoke() {
          String line = new StringBuilder("recall message [").append(this.message.getMessageId()).append("] done").toString();
          if (line != null) {
              Log.d("MESSAGE", line.toString());
          }
          return Unit.INSTANCE;
      }
}
