package app.chat.message;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ChatListStateMerger extends Lambda implements Function2 {

    public final MessageListFragment fragment;

    public ChatListStateMerger(MessageListFragment fragment) {
      super(2);
      this.fragment = fragment;
    }

    @Override
      public Object invoke(Object pair, Object state) {
          Pair pair1 = (Pair) pair;
          String state2 = (String) state;
          List messages = pair1 != null ? (List) pair1.getFirst() : null;
          if (messages == null) {
              messages = fragment.messages;
          }
          if (messages == null) {
              messages = EmptyList.INSTANCE;
          }
          Boolean hasMore = pair1 != null ? (Boolean) pair1.getSecond() : null;
          if (hasMore == null) {
              hasMore = fragment.hasMore;
          }
          return new Triple<>(messages, hasMore, state2);
      }
}
