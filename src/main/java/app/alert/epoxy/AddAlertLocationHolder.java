package app.alert.epoxy;

import a0.t.c.i;

import android.view.View;
import android.widget.Button;

import com.airbnb.epoxy.EpoxyHolder;

public final class AddAlertLocationHolder extends EpoxyHolder {
    public Button addAlertLocationButton;

    @Override
    public void bindView(View itemView) {
        if (itemView == null) {
            i.h("itemView");
            throw null;
        }
        View button = itemView.findViewById(cn.obderel.gps.R.id.addAlertLocation);
        i.c(button, "itemView.findViewById(R.id.addAlertLocation)");
        addAlertLocationButton = (Button) button;
    }
}
