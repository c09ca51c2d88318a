/*
 * Zero-argument provider that reports whether the peer user of the fragment's current chat is VIP,
 * reading it again on each call.
 */
package app.chat.message;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pb.User;

public final class ChatVipProvider extends Lambda<Boolean> implements Function0<Boolean> {

    public final MessageListFragment fragment;

    public ChatVipProvider(MessageListFragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override
      public Boolean invoke() {
          // The fragment's chat must already be set when this runs.
          User.UserInfo user = fragment.getChat().getUser();
          return user.getIsVip();
      }
}
