/*
 * Keeps the root view of an add-friend row once Epoxy binds it; getItemRootView returns null until
 * bindView has run.
 */
package app.friends;

import android.view.View;

public final class AddFriendViewHolder extends com.airbnb.epoxy.EpoxyHolder {
   public View itemView;

   @Override
   public void bindView(View itemView) {
      if (itemView != null) {
         this.itemView = itemView;
      } else {
         throw new NullPointerException("itemView");
      }
   }

   public final View getItemRootView() {
      return this.itemView;
   }
}
