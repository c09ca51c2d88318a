/*
 * Mapping function that picks, from a list of chats, the one whose id equals the fragment's
 * current chatId, using a linear scan.
 */
package app.chat.message;

import java.util.Iterator;
import java.util.List;

import androidx.arch.core.util.Function;

import pb.Conversation;

public final class ChatByIdMapper<I, O> implements Function<List<? extends Conversation.Chat>, Conversation.Chat> {
  public final MessageListFragment fragment;

    public ChatByIdMapper(MessageListFragment fragment) {
        this.fragment = fragment;
    }

  @Override
  public final Conversation.Chat apply(List<? extends Conversation.Chat> list) {
      Iterator<? extends Conversation.Chat> iterator = list.iterator();
      while (true) {
          if (iterator.hasNext()) {
              Conversation.Chat chat = iterator.next();
              // The first match wins when ids repeat. An empty list or no match returns null, and
              // a null list throws NullPointerException.
              if (chat.getChatId() == fragment.chatId) {
                  return chat;
              }
          } else {
              return null;
          }
      }
  }
}
