/*
 * Epoxy model for the add-alert-location row. It builds an AddAlertLocationHolder for each view.
 * It checks at bind time that the model has not changed since it was added to an EpoxyController.
 * Callers set its id through setLocation or id(long), then add it with addTo, and the pre-bind and
 * post-bind hooks compare the current state with the add-time state. equals and hashCode rest on
 * the base class plus clickListener, and they decide whether Epoxy treats the row as changed.
 */
package app.alert.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

// @formatter:off
/**
 * Generated Epoxy model for the add-alert-location row, built on {@link AddAlertLocationItem}.
 */
public class AddAlertLocationEpoxyModel extends AddAlertLocationItem
        implements GeneratedModel<AddAlertLocationHolder>, AddAlertLocationBuilder {
    /**
     * None of the four public listener fields is assigned in this class. equals treats any
     * non-null one on the compared model as a difference, and hashCode gives each a fixed zero.
     */
    public OnModelBoundListener<AddAlertLocationEpoxyModel, AddAlertLocationHolder> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<AddAlertLocationEpoxyModel, AddAlertLocationHolder> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<AddAlertLocationEpoxyModel, AddAlertLocationHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<AddAlertLocationEpoxyModel, AddAlertLocationHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Turns the text into the model id through super.id and stores nothing else, so two rows built
     * with the same text share an id. onMutation is not called here.
     */
    public AddAlertLocationBuilder setLocation(CharSequence location) {
        super.id(location);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the add-time state that handlePreBind and handlePostBind
        // check against belongs to the model as added.
        addWithDebugValidation(controller);
    }

    @Override
    public AddAlertLocationHolder createNewHolder(android.view.ViewParent parent) {
        // The parent view is not used; each call returns a fresh, unbound holder.
        return new AddAlertLocationHolder();
    }

    @Override
    public void unbind(AddAlertLocationHolder holder) {
    }

    @Override
    public AddAlertLocationEpoxyModel id(long id) {
        super.id(id);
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
        // With the four zero slots, the base hash is multiplied by 31^4 = 923521 before the
        // listener term. A base hash of 1 and a null clickListener give 923521 * 31 = 28629151.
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
    public void handlePostBind(AddAlertLocationHolder holder, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, AddAlertLocationHolder holder, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

}
