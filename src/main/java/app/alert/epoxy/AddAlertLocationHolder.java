package app.alert.epoxy;

import a0.t.c.i;

import android.view.View;
import android.widget.Button;

import x.a.a.q;

public final class AddAlertLocationHolder extends q {
    public Button addAlertLocationButton;

    @Override
    public void a(View itemView) {
        if (itemView == null) {
            i.h("itemView");
            throw null;
        }
        View button = itemView.findViewById(app.feature.map.R.id.addAlertLocation);
        i.c(button, "itemView.findViewById(R.id.addAlertLocation)");
        addAlertLocationButton = (Button) button;
    }
}
