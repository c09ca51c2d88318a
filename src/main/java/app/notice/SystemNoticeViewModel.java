/*
 * Epoxy model for a system notice row whose title, message and timestamp fields come from
 * BaseNoticeModel; it creates NoticeTextViewHolder instances. Setters call onMutation before
 * writing, and setSpans turns numbers into the model id. addTo records the model for debug
 * validation, and the pre- and post-bind hooks compare the live hash against that record. So a
 * change to any of the three fields after addTo shows up as a hash mismatch.
 */
package app.notice;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SystemNoticeViewModel extends BaseNoticeModel implements GeneratedModel<NoticeTextViewHolder>, SystemNoticeModelBuilder {
   public OnModelBoundListener<SystemNoticeViewModel, NoticeTextViewHolder> boundListener;
   public OnModelUnboundListener<SystemNoticeViewModel, NoticeTextViewHolder> unboundListener;
   public OnModelVisibilityChangedListener<SystemNoticeViewModel, NoticeTextViewHolder> visibilityChangedListener;
   public OnModelVisibilityStateChangedListener<SystemNoticeViewModel, NoticeTextViewHolder> visibilityStateChangedListener;

   @Override
   public void unbind(NoticeTextViewHolder holder) {
   }

   @Override
   public NoticeTextViewHolder createNewHolder(android.view.ViewParent parent) {
      return new NoticeTextViewHolder();
   }

   @Override
   public SystemNoticeModelBuilder setSpans(Number... ids) {
      // id(Number...) turns the numbers into the model id, and nothing else of them is kept.
      super.id(ids);
      return this;
   }

   @Override
   public SystemNoticeModelBuilder setTitleText(String titleText) {
      // onMutation comes first so Epoxy can flag a write to a model already added to a controller.
      onMutation();
      this.title = titleText;
      return this;
   }

   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else {
         if (!(object instanceof SystemNoticeViewModel)) {
            return false;
         } else if (!super.equals(object)) {
            return false;
         } else {
            SystemNoticeViewModel other = (SystemNoticeViewModel) object;
            // Any listener set on the other model makes the two unequal, regardless of this
            // model's state.
            if (other.boundListener != null) {
               return false;
            } else if (other.unboundListener != null) {
               return false;
            } else if (other.visibilityChangedListener != null) {
               return false;
            } else if (other.visibilityStateChangedListener != null) {
               return false;
            } else {
               if (this.title != null) {
                  if (!this.title.equals(other.title)) {
                     return false;
                  }
               } else if (other.title != null) {
                  return false;
               }

               if (this.message != null) {
                  if (!this.message.equals(other.message)) {
                     return false;
                  }
               } else if (other.message != null) {
                  return false;
               }

               // Timestamps compare as boxed Long values, so null matches only null and equal
               // numbers match across instances.
               if (this.timestamp != null) {
                  if (!this.timestamp.equals(other.timestamp)) {
                     return false;
                  }
               } else if (other.timestamp != null) {
                  return false;
               }

               return true;
            }
         }
      }
   }

   @Override
   public void handlePostBind(NoticeTextViewHolder holder, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public SystemNoticeModelBuilder setTimestamp(Long timestamp) {
      onMutation();
      // A null timestamp is stored as given and hashes to 0.
      this.timestamp = timestamp;
      return this;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode() * 31;
      int fieldHash;
      if (this.title != null) {
         fieldHash = this.title.hashCode();
      } else {
         fieldHash = 0;
      }

      // the four listener slots always contribute 0
      result = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + fieldHash) * 31;
      if (this.message != null) {
         fieldHash = this.message.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      if (this.timestamp != null) {
         fieldHash = this.timestamp.hashCode();
      } else {
         fieldHash = 0;
      }

      // Worked example: a base hash of 1 with all three fields null reaches 31^7, which wraps in
      // int arithmetic to 1742810335.
      return result + fieldHash;
   }

   @Override
   public SystemNoticeModelBuilder setMessageText(String messageText) {
      onMutation();
      this.message = messageText;
      return this;
   }

   @Override
   public void handlePreBind(EpoxyViewHolder viewHolder, NoticeTextViewHolder holder, int position) {
      // Called before binding. It throws if the hash differs from the one addTo recorded, which
      // means a setter ran after the model was added.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void addTo(EpoxyController controller) {
      // Adds to the controller first, then records the model for the bind-time checks.
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("SystemNoticeViewModel_{titleText=");
      builder.append(this.title);
      builder.append(", messageText=");
      builder.append(this.message);
      builder.append(", timestamp=");
      builder.append(this.timestamp);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   @Override
   public SystemNoticeViewModel id(long id) {
      // Narrows the return type so id calls chain on this model class.
      super.id(id);
      return this;
   }
}
