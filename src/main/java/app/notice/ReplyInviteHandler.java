package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoticeReadToggle extends Lambda implements Function2 {
   public final NoticeListFragment viewModel;

   public NoticeReadToggle(NoticeListFragment viewModel) {
      super(2);
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object first, Object second) {
      Notice notice = (Notice) first;
      boolean read = (Boolean) second;
      if (notice != null) {
         this.viewModel.launch(new NoticeSyncCoroutine(this, notice, read));
         return Unit.INSTANCE;
      } else {
         throw new NullPointerException("notice");
      }
   }
}
