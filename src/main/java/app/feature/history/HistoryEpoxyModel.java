package app.feature.history;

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
 * Generated Epoxy model for a history row, built on {@link HistoryItem}.
 */
public class HistoryEpoxyModel extends HistoryItem
    implements v_2, HistoryModelBuilder {
  public e0_2<HistoryEpoxyModel, HistoryHolder> onBindListener_epoxyGeneratedModel;
  public g0<HistoryEpoxyModel, HistoryHolder> onUnbindListener_epoxyGeneratedModel;
  public i0<HistoryEpoxyModel, HistoryHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public h0<HistoryEpoxyModel, HistoryHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  public HistoryModelBuilder setSpanSizes(Number[] spanSizes) {
    super.y(spanSizes);
    return this;
  }

  @Override
  public void p(n controller) {
    controller.addInternal(this);
    q(controller);
  }

  @Override
  public q H() {
    return new HistoryHolder();
  }

  @Override
  public void E(q object) {
    HistoryHolder holder = (HistoryHolder) object;
  }

  @Override
  public void E(Object object) {
    HistoryHolder holder = (HistoryHolder) object;
  }

  @Override
  public s w(long id) {
    super.w(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HistoryEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    HistoryEpoxyModel that = (HistoryEpoxyModel) o;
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
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null)) {
      return false;
    }
    if ((clickCallback != null ? !clickCallback.equals(that.clickCallback) : that.clickCallback != null)) {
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
    // avatar URL is always null
    result = 31 * result + 0;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
    // needVip is always false
    result = 31 * result + 0;
    result = 31 * result + (clickCallback != null ? clickCallback.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HistoryEpoxyModel_{avatarUrl=null"
        + ", title=" + title
        + ", addTime=" + timestamp
        + ", needVip=false"
        + "}"
        + super.toString();
  }

  @Override
  public void f(Object object, int index) {
    HistoryHolder holder = (HistoryHolder) object;
    F("The model was changed during the bind call.", index);
  }

  @Override
  public void o(u viewHolder, Object object, int index) {
    HistoryHolder holder = (HistoryHolder) object;
    F("The model was changed between being added to the controller and being bound.", index);
  }

}
