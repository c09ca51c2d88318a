/*
 * Epoxy model for the add-friend row that holds a click callback and creates AddFriendViewHolder
 * instances. Setters call onMutation before writing. addTo records the model for debug validation,
 * and the pre- and post-bind hooks then check that its hash has not moved. Equality and hashing
 * cover base-class state plus the callback.
 */
package app.friends;

import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public class TopAddFriendModel extends TopAddFriendItem implements com.airbnb.epoxy.GeneratedModel<AddFriendViewHolder>, AddFriendModelBuilder {
   public OnModelBoundListener<TopAddFriendModel, AddFriendViewHolder> boundListener;
   public OnModelUnboundListener<TopAddFriendModel, AddFriendViewHolder> unboundListener;
   public OnModelVisibilityChangedListener<TopAddFriendModel, AddFriendViewHolder> visibilityChangedListener;
   public OnModelVisibilityStateChangedListener<TopAddFriendModel, AddFriendViewHolder> visibilityStateChangedListener;

   @Override
   public AddFriendViewHolder createNewHolder(android.view.ViewParent parent) {
      return new AddFriendViewHolder();
   }

   @Override
   public void unbind(AddFriendViewHolder holder) {
   }

   /**
    * onMutation runs before the write so Epoxy can reject a change to a model already added to a
    * controller.
    */
   @Override
   public AddFriendModelBuilder setOnClickAction(Function0 onClick) {
      onMutation();
      this.clickCallback = onClick;
      return this;
   }

   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      }
      if (!(object instanceof TopAddFriendModel)) {
         return false;
      }
      // Base-class state must match before the callback is compared.
      if (!super.equals(object)) {
         return false;
      }

      TopAddFriendModel other = (TopAddFriendModel) object;
      // Any listener set on the other model makes the two unequal, whatever this model holds.
      if (other.boundListener != null) {
         return false;
      }
      if (other.unboundListener != null) {
         return false;
      }
      if (other.visibilityChangedListener != null) {
         return false;
      }
      if (other.visibilityStateChangedListener != null) {
         return false;
      }
      // Callbacks compare through their own equals, and null matches only null.
      if (this.clickCallback != null ? !this.clickCallback.equals(other.clickCallback) : other.clickCallback != null) {
         return false;
      }

      return true;
   }

   @Override
   public void handlePostBind(AddFriendViewHolder holder, int position) {
      // Throws through Epoxy if the hash recorded at addTo no longer matches, naming the bind call
      // as where the change happened.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public int hashCode() {
      // the four listener slots always contribute 0
      int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
      // Worked example: with a base hash of 1 and no callback, result is 31^5 = 28629151, and the
      // callback adds 0.
      int callbackHash;
      if (this.clickCallback != null) {
         callbackHash = this.clickCallback.hashCode();
      } else {
         callbackHash = 0;
      }

      return result + callbackHash;
   }

   @Override
   public AddFriendModelBuilder setTitle(CharSequence title) {
      // The title goes to id(CharSequence) and becomes the model id; no title field is kept.
      super.id(title);
      return this;
   }

   @Override
   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, AddFriendViewHolder holder, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      // Runs after the base addTo and records the model for the bind-time checks.
      addWithDebugValidation(controller);
   }

   @Override
   public String toString() {
      return new StringBuilder("TopAddFriendModel_{}").append(super.toString()).toString();
   }

   @Override
   public TopAddFriendModel id(long id) {
      super.id(id);
      return this;
   }
}
