package app.chat.message.model;

public class SystemMessageModel extends EpoxyBaseModel implements com.airbnb.epoxy.GeneratedModel<EpoxyBaseModel.EpoxyHolder>, SystemMessageModelBuilder {
    /**
     * Optional Epoxy lifecycle listeners; here they only take part in equals, and nothing in this
     * class calls them.
     */
    public com.airbnb.epoxy.OnModelBoundListener<SystemMessageModel, EpoxyBaseModel.EpoxyHolder> onBindListener;
    public com.airbnb.epoxy.OnModelUnboundListener<SystemMessageModel, EpoxyBaseModel.EpoxyHolder> onUnbindListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<SystemMessageModel, EpoxyBaseModel.EpoxyHolder> onVisibilityStateChangedListener;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<SystemMessageModel, EpoxyBaseModel.EpoxyHolder> onVisibilityChangedListener;

    public SystemMessageModel() {
    }

    @Override
    public void unbind(EpoxyBaseModel.EpoxyHolder holder) {
    }

    @Override
    public EpoxyBaseModel.EpoxyHolder createNewHolder(android.view.ViewParent parent) {
        return new EpoxyBaseModel.EpoxyHolder();
    }

    /**
     * Builder-typed twin of id(long); both forward to the superclass and return this same model so
     * calls can be chained.
     */
    public SystemMessageModelBuilder setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SystemMessageModel)) {
            return false;
        }
        // Superclass equality must hold before the local fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        SystemMessageModel that = (SystemMessageModel) o;
        // Any listener set on the compared model makes the result false, whatever this model
        // holds.
        if (that.onBindListener != null) {
            return false;
        }
        if (that.onUnbindListener != null) {
            return false;
        }
        if (that.onVisibilityStateChangedListener != null) {
            return false;
        }
        if (that.onVisibilityChangedListener != null) {
            return false;
        }

        // Compares contentText with equals, and two nulls count as equal.
        if (contentText != null ? !contentText.equals(that.contentText) : that.contentText != null) return false;
        return true;
    }

    @Override
    public void handlePostBind(EpoxyBaseModel.EpoxyHolder holder, int position) {
        // Throws if the model was changed while it was being bound at this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The listeners contribute nothing to the hash
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // Worked example: with a superclass hash of 1 and null contentText, the result is 31^5 =
        // 28629151; a non-null text adds its own hash to that.
        result = 31 * result + (contentText != null ? contentText.hashCode() : 0);
        return result;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, EpoxyBaseModel.EpoxyHolder holder, int position) {
        // Throws if the model was changed between being added to the controller and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        // Registers through the superclass first, then runs Epoxy's debug-validation hook for this
        // model.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public String toString() {
        // Prints contentText and then appends the superclass string.
        return "SystemMessageModel_{" +
                "contentText=" + contentText +
                "}" + super.toString();
    }

    @Override
    public SystemMessageModel id(long id) {
        super.id(id);
        return this;
    }
}
