/*
 * Merges a message list and a has-more flag into a pair, substituting the fragment's cached values
 * when either is missing.
 */
package app.chat.message;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MessagesSessionCombiner extends Lambda implements Function2 {

    public final MessageListFragment fragment;

    public MessagesSessionCombiner(MessageListFragment fragment) {
      super(2);
      this.fragment = fragment;
    }

    @Override
      public Object invoke(Object messageList, Object moreValue) {
          List list = (List) messageList;
          Boolean moreFlag = (Boolean) moreValue;
          // An empty list counts as missing, so an empty update keeps showing the fragment's
          // cached messages. Example: an empty list with five cached messages yields those five.
          if (!(list != null && !list.isEmpty())) {
              list = null;
          }
          if (list == null) {
              list = fragment.messages;
              if (list == null) {
                  list = EmptyList.INSTANCE;
              }
          }
          // A null flag falls back to fragment.hasMore.
          boolean hasMore = moreFlag != null ? moreFlag : fragment.hasMore;
          return new Pair<>(list, hasMore);
      }
}
