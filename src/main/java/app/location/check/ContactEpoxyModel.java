package app.location.check;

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

public class ContactEpoxyModel extends EpoxyModelBase implements v_2, ContactItem {
   public e0_2<ContactEpoxyModel, ContactViewHolder> boundListener;
   public g0<ContactEpoxyModel, ContactViewHolder> unboundListener;
   public i0<ContactEpoxyModel, ContactViewHolder> visibilityListener;
   public h0<ContactEpoxyModel, ContactViewHolder> visibilityStateListener;

   public ContactItem setContactName(String contactName) {
      B();
      if (contactName == null) {
         a0.t.c.i.h("<set-?>");
         throw null;
      }
      this.contactName = contactName;
      return this;
   }

   public ContactItem setContactPhone(String contactPhone) {
      B();
      if (contactPhone == null) {
         a0.t.c.i.h("<set-?>");
         throw null;
      }
      this.contactPhone = contactPhone;
      return this;
   }

   public ContactItem setNumbers(Number[] numbers) {
      super.y(numbers);
      return this;
   }

   @Override
   public void o(u modelBuilder, Object holder, int position) {
      ContactViewHolder contactHolder = (ContactViewHolder) holder;
      F("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void E(Object holder) {
      ContactViewHolder contactHolder = (ContactViewHolder) holder;
   }

   @Override
   public void E(q holder) {
      ContactViewHolder contactHolder = (ContactViewHolder) holder;
   }

   @Override
   public q H() {
      return new ContactViewHolder();
   }

   @Override
   public void p(n controller) {
      controller.addInternal(this);
      q(controller);
   }

   @Override
   public s w(long id) {
      super.w(id);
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
            a0.t.b.a<o> callback = this.callback;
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
   public void f(Object holder, int position) {
      ContactViewHolder contactHolder = (ContactViewHolder) holder;
      F("The model was changed during the bind call.", position);
   }

   @Override
   public int hashCode() {
      int result = super.hashCode() * 31;
      a0.t.b.a<o> callback = this.callback;
      result = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (callback != null ? callback.hashCode() : 0)) * 31;
      String contactName = this.contactName;
      result = (result + (contactName != null ? contactName.hashCode() : 0)) * 31;
      String contactPhone = this.contactPhone;
      return result + (contactPhone != null ? contactPhone.hashCode() : 0);
   }

   @Override
   public String toString() {
      return x.b.a.a.a.r("ContactEpoxyModel_{contactName=").append(this.contactName).append(", contactPhone=").append(this.contactPhone).append("}").append(super.toString()).toString();
   }
}
