/*
 * Combines a pair of messages and has-more flag with the playing voice id into a triple of
 * messages, has-more and playing id. Gaps are filled from the fragment's cached state.
 */
package app.chat.message;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ListStateCombiner extends Lambda implements Function2 {

    public final MessageListFragment fragment;

    public ListStateCombiner(MessageListFragment fragment) {
      super(2);
      this.fragment = fragment;
    }

    @Override
      public Object invoke(Object listAndMore, Object playingIdValue) {
          Pair pair = (Pair) listAndMore;
          String playingId = (String) playingIdValue;
          List messages = pair != null ? (List) pair.getFirst() : null;
          // Unlike MessagesSessionCombiner, an empty list in the pair is kept. Only a missing list
          // falls back to fragment.messages, and then to an empty list.
          if (messages == null) {
              messages = fragment.messages;
          }
          if (messages == null) {
              messages = EmptyList.INSTANCE;
          }
          // Example: a null pair with fragment.hasMore true gives the fragment's messages (or an
          // empty list), true, and the playing id.
          Boolean hasMore = pair != null ? (Boolean) pair.getSecond() : null;
          if (hasMore == null) {
              hasMore = fragment.hasMore;
          }
          return new Triple<>(messages, hasMore, playingId);
      }
}
