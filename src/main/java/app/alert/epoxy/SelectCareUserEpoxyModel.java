package app.alert.epoxy;

import a0.o;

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
 * Generated Epoxy model for a selectable care user row, built on {@link SelectCareUserItem}.
 */
public class SelectCareUserEpoxyModel extends SelectCareUserItem
    implements v_2, SelectCareUserBuilder {
  public e0_2<SelectCareUserEpoxyModel, SelectCareUserHolder> onBindListener_epoxyGeneratedModel;
  public g0<SelectCareUserEpoxyModel, SelectCareUserHolder> onUnbindListener_epoxyGeneratedModel;
  public i0<SelectCareUserEpoxyModel, SelectCareUserHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public h0<SelectCareUserEpoxyModel, SelectCareUserHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public SelectCareUserBuilder setSpanSizes(Number[] spanSizes) {
    super.y(spanSizes);
    return this;
  }

  @Override
  public SelectCareUserBuilder setAvatarUrl(String avatarUrl) {
    B();
    super.avatarUrl = avatarUrl;
    return this;
  }

  @Override
  public SelectCareUserBuilder setClickListener(a0.t.b.a<o> clickListener) {
    B();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public SelectCareUserBuilder setName(String name) {
    B();
    super.name = name;
    return this;
  }

  @Override
  public void p(n controller) {
    controller.addInternal(this);
    q(controller);
  }

  @Override
  public q H() {
    return new SelectCareUserHolder();
  }

  @Override
  public void E(q object) {
    SelectCareUserHolder holder = (SelectCareUserHolder) object;
  }

  @Override
  public void E(Object object) {
    SelectCareUserHolder holder = (SelectCareUserHolder) object;
  }

  @Override
  public s w(long id) {
    super.w(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SelectCareUserEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    SelectCareUserEpoxyModel that = (SelectCareUserEpoxyModel) o;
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
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectCareUserEpoxyModel_{"
        + "name=" + name
        + ", avatarUrl=" + avatarUrl
        + "}"
        + super.toString();
  }

  @Override
  public void f(Object object, int index) {
    SelectCareUserHolder holder = (SelectCareUserHolder) object;
    F("The model was changed during the bind call.", index);
  }

  @Override
  public void o(u viewHolder, Object object, int index) {
    SelectCareUserHolder holder = (SelectCareUserHolder) object;
    F("The model was changed between being added to the controller and being bound.", index);
  }
}
