/*
 * Epoxy model for a care-user row that carries a name, an avatar URL and a click callback, set
 * through the SelectCareUserBuilder methods. Each value setter calls onMutation before writing,
 * while setSpanSizes and id only set the id. After addTo, the bind hooks compare the model with
 * the state it had when added, so every setter must run before the model is added. equals and
 * hashCode cover the three values on top of the base class.
 */
package app.alert.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

// @formatter:off
/**
 * Generated Epoxy model for a selectable care user row, built on {@link SelectCareUserItem}.
 */
public class SelectCareUserEpoxyModel extends SelectCareUserItem
    implements GeneratedModel<SelectCareUserHolder>, SelectCareUserBuilder {
  public OnModelBoundListener<SelectCareUserEpoxyModel, SelectCareUserHolder> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<SelectCareUserEpoxyModel, SelectCareUserHolder> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<SelectCareUserEpoxyModel, SelectCareUserHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<SelectCareUserEpoxyModel, SelectCareUserHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public SelectCareUserBuilder setSpanSizes(Number... spanSizes) {
    // The numbers only feed super.id, so they make up the model id, and two models given equal
    // numbers get the same id. No span value is stored here.
    super.id(spanSizes);
    return this;
  }

  @Override
  public SelectCareUserBuilder setAvatarUrl(String avatarUrl) {
    // onMutation comes before the assignment in every value setter; keep that order when adding a
    // field.
    onMutation();
    super.avatarUrl = avatarUrl;
    return this;
  }

  @Override
  public SelectCareUserBuilder setClickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public SelectCareUserBuilder setName(String name) {
    onMutation();
    super.name = name;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public SelectCareUserHolder createNewHolder(android.view.ViewParent parent) {
    return new SelectCareUserHolder();
  }

  @Override
  public void unbind(SelectCareUserHolder holder) {
  }

  @Override
  public SelectCareUserEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SelectCareUserEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    SelectCareUserEpoxyModel that = (SelectCareUserEpoxyModel) o;
    // A non-null listener on the compared model makes the result false.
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
    if ((name != null ? !name.equals(that.name) : that.name != null)) {
      return false;
    }
    if ((avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null)) {
      return false;
    }
    // The Function0 is compared with its own equals. A callback object recreated on each build
    // therefore makes otherwise matching rows unequal, unless its class defines equals.
    if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked case: a base hash of 1 with name, avatarUrl and clickListener all null gives 31^7,
    // which wraps in int arithmetic to 1742810335.
    int result = super.hashCode();
    // listener slots always contribute zero
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // clickListener is left out of the text.
    return "SelectCareUserEpoxyModel_{"
        + "name=" + name
        + ", avatarUrl=" + avatarUrl
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(SelectCareUserHolder holder, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, SelectCareUserHolder holder, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }
}
