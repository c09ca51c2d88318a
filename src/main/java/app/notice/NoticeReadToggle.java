package app.notice;

import a0.t.c.i;

public final class NoticeReadToggle extends a0.t.c.j implements a0.t.b.p {
   public final NoticeListFragment viewModel;

   public NoticeReadToggle(NoticeListFragment viewModel) {
      super(2);
      this.viewModel = viewModel;
   }

   @Override
   public Object I(Object first, Object second) {
      Notice notice = (Notice) first;
      boolean read = (Boolean) second;
      if (notice != null) {
         this.viewModel.launch(new NoticeSyncCoroutine(this, notice, read));
         return a0.o.a;
      } else {
         i.h("notice");
         throw null;
      }
   }
}
