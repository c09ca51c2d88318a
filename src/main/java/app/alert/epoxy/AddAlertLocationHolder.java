/*
 * Holds the add-alert-location button, looked up once from the row's item view when Epoxy binds
 * the holder.
 */
package app.alert.epoxy;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;

import com.airbnb.epoxy.EpoxyHolder;

public final class AddAlertLocationHolder extends EpoxyHolder {
    public Button addAlertLocationButton;

    @Override
    public void bindView(View itemView) {
        if (itemView == null) {
            throw new NullPointerException("itemView");
        }
        // A layout without this id fails at the not-null check, and a view of another type fails
        // at the Button cast.
        View button = itemView.findViewById(cn.obderel.gps.R.id.addAlertLocation);
        Intrinsics.checkNotNullExpressionValue(button, "itemView.findViewById(R.id.addAlertLocation)");
        addAlertLocationButton = (Button) button;
    }
}
