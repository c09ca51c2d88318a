/*
 * Caches the root, avatar and title views of a user row when Epoxy binds it, so later code reads
 * them through fields and getters without repeated lookups.
 */
package app.friends;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obderel.gps.R;

public final class TopUserViewHolder extends com.airbnb.epoxy.EpoxyHolder {
   public ImageView avatarView;
   public View itemView;
   public TextView titleView;

   @Override
   public void bindView(View itemView) {
      if (itemView != null) {
         this.itemView = itemView;
         View avatar = itemView.findViewById(R.id.avatar);
         // Fails at once if the layout has no avatar view instead of leaving a null field. The
         // cast that follows needs the view to be an ImageView.
         Intrinsics.checkNotNullExpressionValue(avatar, "itemView.findViewById(R.id.avatar)");
         this.avatarView = (ImageView) avatar;
         View title = itemView.findViewById(R.id.title);
         Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.title)");
         this.titleView = (TextView) title;
      } else {
         throw new NullPointerException("itemView");
      }
   }

   public final View getItemRootView() {
      return this.itemView;
   }

   public final TextView getTitleTextView() {
      return this.titleView;
   }
}
