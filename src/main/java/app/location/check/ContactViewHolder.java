package app.location.check;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;

public final class ContactViewHolder extends EpoxyHolder {
   public TextView contactNameView;
   public TextView phoneNumberView;
   public Button addLocationButton;

   @Override
   public void bindView(View itemView) {
      if (itemView == null) {
         throw new NullPointerException("itemView");
      }
      View view = itemView.findViewById(2131361996);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.contactName)");
      this.contactNameView = (TextView) view;
      view = itemView.findViewById(2131362260);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.phoneNumber)");
      this.phoneNumberView = (TextView) view;
      view = itemView.findViewById(2131361880);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.addLocation)");
      this.addLocationButton = (Button) view;
   }
}
