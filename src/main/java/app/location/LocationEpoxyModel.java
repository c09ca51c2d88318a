/*
 * Epoxy list model for one saved-location row; it extends PoiItem and uses that class's name,
 * location text, add time and delete and edit callbacks. It creates a LocationHolder for each row.
 * Its pre-bind and post-bind hooks check that the model was not changed after it was added to a
 * controller or while it was being bound. Those checks rely on hashCode covering every bound
 * field, so equals and hashCode include the parent state, the four listener slots and all five row
 * fields.
 */
package app.location;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LocationEpoxyModel extends PoiItem implements GeneratedModel<LocationHolder>, LocationEpoxyModelBuilder {
   public OnModelBoundListener<LocationEpoxyModel, LocationHolder> onModelBoundListener_epoxyGeneratedModel;
   public OnModelUnboundListener<LocationEpoxyModel, LocationHolder> onModelUnboundListener_epoxyGeneratedModel;
   public OnModelVisibilityStateChangedListener<LocationEpoxyModel, LocationHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
   public OnModelVisibilityChangedListener<LocationEpoxyModel, LocationHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

   /**
    * Passes the numbers to the parent's Number-array id overload, so Epoxy derives a single id
    * from all of them. Returns this so builder calls can be chained.
    */
   public LocationEpoxyModelBuilder withNumbers(Number[] id) {
      super.id(id);
      return this;
   }

   public LocationHolder createNewHolder(android.view.ViewParent parent) {
      // The parent view is not used; the holder looks up its views later, in bindView.
      return new LocationHolder();
   }

   public void handlePreBind(EpoxyViewHolder epoxyViewHolder, LocationHolder viewHolder, int position) {
      // Throws if the model's hash differs from the one recorded when the model was added, which
      // catches edits made after addTo.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   public void handlePostBind(LocationHolder viewHolder, int position) {
      // Runs the same check after binding, so a bind call that changes the model is reported
      // together with its position.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   public void unbind(LocationHolder object) {
   }

   public void addTo(EpoxyController controller) {
      // The parent registers the model first. The debug validation then records the model's
      // current hash, which the later bind checks compare against.
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   public int hashCode() {
      // Starts from the parent's hash, so the id and other base state also count in the change
      // checks.
      int result = super.hashCode();
      // The four listeners are never set, so each contributes 0.
      result = result * 31 + 0;
      result = result * 31 + 0;
      result = result * 31 + 0;
      result = result * 31 + 0;
      // Example: if all five row fields are null, each remaining step multiplies by 31 and adds 0.
      // The result is then super.hashCode() times 31 to the ninth power, with int overflow.
      String text = this.name;
      result = result * 31 + (text != null ? text.hashCode() : 0);
      text = this.location;
      result = result * 31 + (text != null ? text.hashCode() : 0);
      Long time = this.addTime;
      result = result * 31 + (time != null ? time.hashCode() : 0);
      Function0<Unit> action = this.onDeleteClick;
      // A callback whose class has no equals of its own compares by identity. A new callback
      // object on each rebuild therefore makes an otherwise equal model differ.
      result = result * 31 + (action != null ? action.hashCode() : 0);
      action = this.onEditClick;
      result = result * 31 + (action != null ? action.hashCode() : 0);
      return result;
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof LocationEpoxyModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         LocationEpoxyModel that = (LocationEpoxyModel)o;
         // This model's listeners are always null, so the other model's must be too.
         if (1 != (that.onModelBoundListener_epoxyGeneratedModel == null ? 1 : 0)) {
            return false;
         } else if (1 != (that.onModelUnboundListener_epoxyGeneratedModel == null ? 1 : 0)) {
            return false;
         } else if (1 != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null ? 1 : 0)) {
            return false;
         } else if (1 != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null ? 1 : 0)) {
            return false;
         } else {
            String text = this.name;
            // Null-aware comparison: two nulls match, but null against a value does not.
            if (text != null ? !text.equals(that.name) : that.name != null) {
               return false;
            }

            text = this.location;
            if (text != null ? !text.equals(that.location) : that.location != null) {
               return false;
            }

            Long time = this.addTime;
            if (time != null ? !time.equals(that.addTime) : that.addTime != null) {
               return false;
            }

            Function0<Unit> action = this.onDeleteClick;
            if (action != null ? !action.equals(that.onDeleteClick) : that.onDeleteClick != null) {
               return false;
            }

            action = this.onEditClick;
            if (action != null ? !action.equals(that.onEditClick) : that.onEditClick != null) {
               return false;
            }

            return true;
         }
      }
   }

   public String toString() {
      // The row fields come first, followed by the parent's own string.
      return "LocationEpoxyModel_{name=" + this.name + ", location=" + this.location + ", addTime=" + this.addTime + "}" + super.toString();
   }

   public EpoxyModel id(long id) {
      // Returns this so that chained builder calls keep working on the same model.
      super.id(id);
      return this;
   }
}
