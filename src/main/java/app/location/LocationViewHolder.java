/*
 * RecyclerView holder that finds the location description text and the check icon in the item view
 * once, when it is constructed, and keeps them in final fields for later binding.
 */
package app.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.obderel.gps.R;

public final class LocationViewHolder extends RecyclerView.ViewHolder {
   public final TextView locationDescView;
   public final ImageView checkIconView;

   public LocationViewHolder(View itemView) {
      super(itemView);

      View view = itemView.findViewById(R.id.locationDesc);
      this.locationDescView = (TextView)view;
      view = itemView.findViewById(R.id.checkIconImageView);
      this.checkIconView = (ImageView)view;
   }
}
