/*
 * Epoxy holder that finds and keeps the row's name and location text views and its delete and edit
 * buttons once the row view exists. Binding code can then reach these views without looking them
 * up again; two getters expose the text views.
 */
package app.location;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;

import app.ids.ViewIds;

public final class LocationHolder extends EpoxyHolder {
   public TextView nameText;
   public TextView locationDescText;
   public Button deleteButton;
   public Button editButton;

   public void bindView(View itemView) {
      // Each cast assumes the layout has a TextView or Button at that id. If an id is missing, its
      // field stays null.
      View view = itemView.findViewById(ViewIds.name);
      this.nameText = (TextView)view;
      view = itemView.findViewById(ViewIds.locationDesc);
      this.locationDescText = (TextView)view;
      view = itemView.findViewById(ViewIds.deleteButton);
      this.deleteButton = (Button)view;
      view = itemView.findViewById(ViewIds.editButton);
      this.editButton = (Button)view;
   }

   public final TextView getNameTextView() {
      return this.nameText;
   }

   public final TextView getLocationTextView() {
      return this.locationDescText;
   }
}
