package app.friends;

import a0.t.c.i;

import android.view.View;

public final class AddFriendViewHolder extends com.airbnb.epoxy.EpoxyHolder {
   public View itemView;

   @Override
   public void bindView(View itemView) {
      if (itemView != null) {
         this.itemView = itemView;
      } else {
         i.h("itemView");
         throw null;
      }
   }

   public final View getItemRootView() {
      return this.itemView;
   }
}
