/*
 * Two-argument callback that takes a Notice and a Boolean choice and passes both, with itself, to
 * a new ReplyInviteCoroutine given to the fragment's launch.
 */
package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReplyInviteHandler extends Lambda implements Function2 {
   public final NoticeListFragment fragment;

   public ReplyInviteHandler(NoticeListFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object first, Object second) {
      Notice notice = (Notice) first;
      // A null second argument fails here at unboxing, before the notice check runs.
      boolean agree = (Boolean) second;
      if (notice != null) {
         this.fragment.launch(new ReplyInviteCoroutine(this, notice, agree));
         return Unit.INSTANCE;
      } else {
         throw new NullPointerException("notice");
      }
   }
}
