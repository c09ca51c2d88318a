/*
 * Epoxy holder for a contact row; when a row view is attached to it, it finds the name text, the
 * number text and the add-location button once.
 */
package app.location.check;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;

import app.ids.ViewIds;

public final class ContactViewHolder extends EpoxyHolder {
   public TextView contactNameView;
   public TextView phoneNumberView;
   public Button addLocationButton;

   @Override
   public void bindView(View itemView) {
      if (itemView == null) {
         throw new NullPointerException("itemView");
      }
      // Each lookup throws if its id is missing from the row layout. A layout without these ids
      // therefore fails when the view is attached, not later on first use.
      View view = itemView.findViewById(ViewIds.contactName);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.contactName)");
      this.contactNameView = (TextView) view;
      view = itemView.findViewById(ViewIds.phoneNumber);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.phoneNumber)");
      this.phoneNumberView = (TextView) view;
      view = itemView.findViewById(ViewIds.addLocation);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.addLocation)");
      this.addLocationButton = (Button) view;
   }
}
