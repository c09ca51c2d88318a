package app.alert.epoxy;

import x.a.a.e0_2;
import x.a.a.g0;
import x.a.a.h0;
import x.a.a.i0;
import x.a.a.n;
import x.a.a.q;
import x.a.a.s;
import x.a.a.u;
import x.a.a.v_2;

// @formatter:off
/**
 * Generated Epoxy model for the add-alert-location row, built on {@link AddAlertLocationItem}.
 */
public class AddAlertLocationEpoxyModel extends AddAlertLocationItem
        implements v_2, AddAlertLocationBuilder {
    public e0_2<AddAlertLocationEpoxyModel, AddAlertLocationHolder> onBindListener_epoxyGeneratedModel;
    public g0<AddAlertLocationEpoxyModel, AddAlertLocationHolder> onUnbindListener_epoxyGeneratedModel;
    public i0<AddAlertLocationEpoxyModel, AddAlertLocationHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public h0<AddAlertLocationEpoxyModel, AddAlertLocationHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    public AddAlertLocationBuilder setLocation(CharSequence location) {
        super.x(location);
        return this;
    }

    @Override
    public void p(n controller) {
        controller.addInternal(this);
        q(controller);
    }

    @Override
    public q H() {
        return new AddAlertLocationHolder();
    }

    @Override
    public void E(q object) {
        AddAlertLocationHolder holder = (AddAlertLocationHolder) object;
    }

    @Override
    public void E(Object object) {
        AddAlertLocationHolder holder = (AddAlertLocationHolder) object;
    }

    @Override
    public s w(long id) {
        super.w(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddAlertLocationEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AddAlertLocationEpoxyModel that = (AddAlertLocationEpoxyModel) o;
        if (that.onBindListener_epoxyGeneratedModel != null) {
            return false;
        }
        if (that.onUnbindListener_epoxyGeneratedModel != null) {
            return false;
        }
        if (that.onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            return false;
        }
        if (that.onVisibilityChangedListener_epoxyGeneratedModel != null) {
            return false;
        }
        if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // listener slots always contribute zero
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddAlertLocationEpoxyModel_{}"
                + super.toString();
    }

    @Override
    public void f(Object object, int index) {
        AddAlertLocationHolder holder = (AddAlertLocationHolder) object;
        F("The model was changed during the bind call.", index);
    }

    @Override
    public void o(u viewHolder, Object object, int index) {
        AddAlertLocationHolder holder = (AddAlertLocationHolder) object;
        F("The model was changed between being added to the controller and being bound.", index);
    }

}
