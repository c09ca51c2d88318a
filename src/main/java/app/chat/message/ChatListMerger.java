package app.chat.message;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ChatListMerger extends Lambda implements Function2 {

    public final MessageListFragment fragment;

    public ChatListMerger(MessageListFragment fragment) {
      super(2);
      this.fragment = fragment;
    }

    @Override
      public Object invoke(Object _list, Object more) {
          List list = (List) _list;
          Boolean moreFlag = (Boolean) more;
          if (!(list != null && !list.isEmpty())) {
              list = null;
          }
          if (list == null) {
              list = fragment.messages;
              if (list == null) {
                  list = EmptyList.INSTANCE;
              }
          }
          boolean hasMore = moreFlag != null ? moreFlag : fragment.hasMore;
          return new Pair<>(list, hasMore);
      }
}
