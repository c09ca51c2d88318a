package app.friends;

import a0.t.c.i;

import android.view.View;

public final class AddFriendViewHolder extends x.a.a.q {
   public View itemView;

   @Override
   public void a(View itemView) {
      if (itemView != null) {
         this.itemView = itemView;
      } else {
         i.h("itemView");
         throw null;
      }
   }
}
