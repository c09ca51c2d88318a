package app.chat.message.model;

public class SystemMessageModel extends EpoxyBaseModel implements x.a.a.v_2, SystemMessageModelBuilder {
    public x.a.a.e0_2<SystemMessageModel, EpoxyBaseModel.EpoxyHolder> onBindListener;
    public x.a.a.g0<SystemMessageModel, EpoxyBaseModel.EpoxyHolder> onUnbindListener;
    public x.a.a.i0<SystemMessageModel, EpoxyBaseModel.EpoxyHolder> onVisibilityChangedListener;
    public x.a.a.h0<SystemMessageModel, EpoxyBaseModel.EpoxyHolder> onVisibilityStateChangedListener;

    public SystemMessageModel() {
    }

    @Override
    public void E(Object obj) {
        EpoxyBaseModel.EpoxyHolder holder = (EpoxyBaseModel.EpoxyHolder) obj;
    }

    @Override
    public x.a.a.q H() {
        return new EpoxyBaseModel.EpoxyHolder();
    }

    @Override
    public void E(x.a.a.q epoxyHolder) {
        EpoxyBaseModel.EpoxyHolder holder = (EpoxyBaseModel.EpoxyHolder) epoxyHolder;
    }

    public SystemMessageModelBuilder setId(long id) {
        super.w(id);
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
        if (!super.equals(o)) {
            return false;
        }
        SystemMessageModel that = (SystemMessageModel) o;
        if (that.onBindListener != null) {
            return false;
        }
        if (that.onUnbindListener != null) {
            return false;
        }
        if (that.onVisibilityChangedListener != null) {
            return false;
        }
        if (that.onVisibilityStateChangedListener != null) {
            return false;
        }

        if (contentText != null ? !contentText.equals(that.contentText) : that.contentText != null) return false;
        return true;
    }

    @Override
    public void f(Object obj, int i) {
        EpoxyBaseModel.EpoxyHolder holder = (EpoxyBaseModel.EpoxyHolder) obj;
        F("The model was changed during the bind call.", i);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The listeners contribute nothing to the hash
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (contentText != null ? contentText.hashCode() : 0);
        return result;
    }

    @Override
    public void o(x.a.a.u boundModel, Object obj, int i) {
        EpoxyBaseModel.EpoxyHolder holder = (EpoxyBaseModel.EpoxyHolder) obj;
        F("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void p(x.a.a.n modelCollector) {
        modelCollector.addInternal(this);
        q(modelCollector);
    }

    @Override
    public String toString() {
        return "SystemMessageModel_{" +
                "contentText=" + contentText +
                "}" + super.toString();
    }

    @Override
    public x.a.a.s w(long id) {
        super.w(id);
        return this;
    }
}
