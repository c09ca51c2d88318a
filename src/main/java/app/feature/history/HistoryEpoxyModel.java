/*
 * Epoxy model for a history row that compares rows by title, timestamp and click callback on top
 * of the base item. Callers give it an id through setSpanSizes or id(long) and add it with addTo.
 * After that, the bind hooks check that the state recorded at add time is unchanged. The avatar
 * URL and needVip appear only as fixed values in hashCode and toString, so they never make two
 * rows differ.
 */
package app.feature.history;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

// @formatter:off
/**
 * Generated Epoxy model for a history row, built on {@link HistoryItem}.
 */
public class HistoryEpoxyModel extends HistoryItem
    implements com.airbnb.epoxy.GeneratedModel<HistoryHolder>, HistoryModelBuilder {
  public OnModelBoundListener<HistoryEpoxyModel, HistoryHolder> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<HistoryEpoxyModel, HistoryHolder> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<HistoryEpoxyModel, HistoryHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<HistoryEpoxyModel, HistoryHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  public HistoryModelBuilder setSpanSizes(Number[] spanSizes) {
    // The array only feeds super.id, so equal numbers give equal ids. No other field changes, and
    // onMutation is not called.
    super.id(spanSizes);
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public HistoryHolder createNewHolder(android.view.ViewParent parent) {
    return new HistoryHolder();
  }

  /**
   * unbind leaves the holder's views and fields as they were.
   */
  @Override
  public void unbind(HistoryHolder object) {
    HistoryHolder holder = (HistoryHolder) object;
  }

  @Override
  public HistoryEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HistoryEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    HistoryEpoxyModel that = (HistoryEpoxyModel) o;
    // A listener set on the compared model makes the result false before any field is compared.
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
    // timestamp is compared with equals, so null on both sides counts as equal.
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
    // Counting the four listener slots and the avatar slot, the base hash is multiplied by 31^5 =
    // 28629151 before the title term. A base hash of 1 with every field null gives 31^9, which
    // wraps to -196513505.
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
    // The avatar URL and needVip are printed as constants, and timestamp is labelled addTime.
    return "HistoryEpoxyModel_{avatarUrl=null"
        + ", title=" + title
        + ", addTime=" + timestamp
        + ", needVip=false"
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(HistoryHolder object, int index) {
    HistoryHolder holder = (HistoryHolder) object;
    // index is used only in the check's error message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, HistoryHolder object, int index) {
    HistoryHolder holder = (HistoryHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

}
