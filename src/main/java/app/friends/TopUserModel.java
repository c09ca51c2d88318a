/*
 * Epoxy model for a user row that holds a click callback, a title set by setPhone and an image URL
 * set by setHeaderUrl, and creates TopUserViewHolder instances. Setters call onMutation first, and
 * addTo records the model for debug validation. The pre- and post-bind hooks compare the current
 * hash against that record. As a result, any field counted in equals and hashCode must stay fixed
 * once the model is added.
 */
package app.friends;

import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public class TopUserModel extends TopUserItem implements com.airbnb.epoxy.GeneratedModel<TopUserViewHolder>, TopUserModelBuilder {
   public OnModelBoundListener<TopUserModel, TopUserViewHolder> boundListener;
   public OnModelUnboundListener<TopUserModel, TopUserViewHolder> unboundListener;
   public OnModelVisibilityChangedListener<TopUserModel, TopUserViewHolder> visibilityChangedListener;
   public OnModelVisibilityStateChangedListener<TopUserModel, TopUserViewHolder> visibilityStateChangedListener;

   @Override
   public TopUserViewHolder createNewHolder(android.view.ViewParent parent) {
      return new TopUserViewHolder();
   }

   @Override
   public void unbind(TopUserViewHolder holder) {
   }

   @Override
   public TopUserModelBuilder setSpans(Number[] spans) {
      // The numbers are turned into the model id through id(Number...), not stored.
      super.id(spans);
      return this;
   }

   @Override
   public TopUserModelBuilder setOnClickAction(Function0 onClick) {
      // onMutation precedes the write so Epoxy can flag a change to a model that was already
      // added.
      onMutation();
      this.clickCallback = onClick;
      return this;
   }

   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      }
      if (!(object instanceof TopUserModel)) {
         return false;
      }
      if (!super.equals(object)) {
         return false;
      }

      TopUserModel other = (TopUserModel) object;
      // Any listener set on the other model makes the two unequal.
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
      if (this.clickCallback != null ? !this.clickCallback.equals(other.clickCallback) : other.clickCallback != null) {
         return false;
      }
      // Title and image URL compare as strings, with null matching only null.
      if (this.title != null ? !this.title.equals(other.title) : other.title != null) {
         return false;
      }
      if (this.imageUrl != null ? !this.imageUrl.equals(other.imageUrl) : other.imageUrl != null) {
         return false;
      }

      return true;
   }

   @Override
   public void handlePostBind(TopUserViewHolder holder, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public int hashCode() {
      int result = super.hashCode() * 31;
      int fieldHash;
      if (this.clickCallback != null) {
         fieldHash = this.clickCallback.hashCode();
      } else {
         fieldHash = 0;
      }

      // the four listener slots always contribute 0
      result = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + fieldHash) * 31;
      if (this.title != null) {
         fieldHash = this.title.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      if (this.imageUrl != null) {
         fieldHash = this.imageUrl.hashCode();
      } else {
         fieldHash = 0;
      }

      // Worked example: a base hash of 1 with all three fields null reaches 31^7, which wraps in
      // int arithmetic to 1742810335.
      return result + fieldHash;
   }

   @Override
   public TopUserModelBuilder setHeaderUrl(String headerUrl) {
      onMutation();
      // The header URL is stored as imageUrl, which equals, hashCode and toString all read.
      this.imageUrl = headerUrl;
      return this;
   }

   @Override
   public TopUserModelBuilder setPhone(String phone) {
      onMutation();
      // The phone string is stored as title and is printed as phone= in toString.
      this.title = phone;
      return this;
   }

   @Override
   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, TopUserViewHolder holder, int position) {
      // Runs before binding and throws if the hash differs from the one addTo recorded, which
      // means a setter ran after the model was added.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("TopUserModel_{phone=");
      builder.append(this.title);
      builder.append(", headerUrl=");
      builder.append(this.imageUrl);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   @Override
   public TopUserModel id(long id) {
      super.id(id);
      return this;
   }
}
