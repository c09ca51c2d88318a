/*
 * Epoxy model for one phone contact row, built on PhoneContactItem and bound to a
 * ContactViewHolder. The contact name, phone and callback it uses come from that base class. Each
 * setter calls onMutation before it changes a field. The pre-bind and post-bind hooks check that
 * the model has not changed since it was added to a controller. equals and hashCode both cover the
 * callback, the name and the phone, so Epoxy can compare models when it rebuilds the list.
 */
package app.location.check;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ContactEpoxyModel extends PhoneContactItem implements GeneratedModel<ContactViewHolder>, ContactItem {
   public OnModelBoundListener<ContactEpoxyModel, ContactViewHolder> boundListener;
   public OnModelUnboundListener<ContactEpoxyModel, ContactViewHolder> unboundListener;
   public OnModelVisibilityChangedListener<ContactEpoxyModel, ContactViewHolder> visibilityListener;
   public OnModelVisibilityStateChangedListener<ContactEpoxyModel, ContactViewHolder> visibilityStateListener;

   public ContactItem setContactName(String contactName) {
      // onMutation runs first, so Epoxy can reject a change to a model that is already added to a
      // controller, and it does so even before a null argument is refused.
      onMutation();
      if (contactName == null) {
         throw new NullPointerException("<set-?>");
      }
      this.contactName = contactName;
      return this;
   }

   public ContactItem setContactPhone(String contactPhone) {
      // Follows the same order as the name setter: the mutation check runs first, then the null
      // check.
      onMutation();
      if (contactPhone == null) {
         throw new NullPointerException("<set-?>");
      }
      this.contactPhone = contactPhone;
      return this;
   }

   public ContactItem setNumbers(Number[] numbers) {
      // Passes the numbers to Epoxy's id overload that builds one id from several numbers; no
      // field of this class is set.
      super.id(numbers);
      return this;
   }

   @Override
   public void handlePreBind(EpoxyViewHolder viewHolder, ContactViewHolder holder, int position) {
      // Compares the model's hashCode with the one recorded when the model was added. This catches
      // any edit made between adding the model and binding it.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void unbind(ContactViewHolder holder) {
   }

   @Override
   public ContactViewHolder createNewHolder(android.view.ViewParent parent) {
      // The holder's view fields stay empty until Epoxy calls bindView on it with the row view.
      return new ContactViewHolder();
   }

   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      // The debug add records the model's state, and the pre-bind and post-bind validations later
      // compare against it.
      addWithDebugValidation(controller);
   }

   @Override
   public ContactEpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof ContactEpoxyModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ContactEpoxyModel that = (ContactEpoxyModel) o;
         if (that.boundListener != null) {
            return false;
         } else if (that.unboundListener != null) {
            return false;
         } else if (that.visibilityListener != null) {
            return false;
         } else if (that.visibilityStateListener != null) {
            return false;
         } else {
            Object callback = this.callback;
            if (callback != null ? !callback.equals(that.callback) : that.callback != null) {
               return false;
            }

            String contactName = this.contactName;
            if (contactName != null ? !contactName.equals(that.contactName) : that.contactName != null) {
               return false;
            }

            String contactPhone = this.contactPhone;
            if (contactPhone != null ? !contactPhone.equals(that.contactPhone) : that.contactPhone != null) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public void handlePostBind(ContactViewHolder holder, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public int hashCode() {
      int result = super.hashCode() * 31;
      Object callback = this.callback;
      // Four zero terms are folded in before the callback, and each one multiplies the running
      // value by another 31.
      result = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (callback != null ? callback.hashCode() : 0)) * 31;
      String contactName = this.contactName;
      result = (result + (contactName != null ? contactName.hashCode() : 0)) * 31;
      String contactPhone = this.contactPhone;
      return result + (contactPhone != null ? contactPhone.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Appends the base class's string after the contact fields.
      return new StringBuilder("ContactEpoxyModel_{contactName=").append(this.contactName).append(", contactPhone=").append(this.contactPhone).append("}").append(super.toString()).toString();
   }
}
