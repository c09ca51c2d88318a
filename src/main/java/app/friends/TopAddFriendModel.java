package app.friends;

import x.a.a.e0_2;
import x.a.a.g0;
import x.a.a.h0;
import x.a.a.i0;

public class TopAddFriendModel extends TopAddFriendItem implements x.a.a.v_2, AddFriendModelBuilder {
   public e0_2<TopAddFriendModel, AddFriendViewHolder> boundListener;
   public g0<TopAddFriendModel, AddFriendViewHolder> unboundListener;
   public i0<TopAddFriendModel, AddFriendViewHolder> visibilityChangedListener;
   public h0<TopAddFriendModel, AddFriendViewHolder> visibilityStateChangedListener;

   @Override
   public void E(Object object) {
      AddFriendViewHolder holder = (AddFriendViewHolder) object;
   }

   @Override
   public x.a.a.q H() {
      return new AddFriendViewHolder();
   }

   @Override
   public void E(x.a.a.q holderObject) {
      AddFriendViewHolder holder = (AddFriendViewHolder) holderObject;
   }

   @Override
   public AddFriendModelBuilder setOnClickAction(a0.t.b.a onClick) {
      B();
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
      if (!super.equals(object)) {
         return false;
      }

      TopAddFriendModel other = (TopAddFriendModel) object;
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

      return true;
   }

   @Override
   public void f(Object object, int position) {
      AddFriendViewHolder holder = (AddFriendViewHolder) object;
      F("The model was changed during the bind call.", position);
   }

   @Override
   public int hashCode() {
      // the four listener slots always contribute 0
      int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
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
      super.x(title);
      return this;
   }

   @Override
   public void o(x.a.a.u viewHolder, Object object, int position) {
      AddFriendViewHolder holder = (AddFriendViewHolder) object;
      F("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void p(x.a.a.n controller) {
      controller.addInternal(this);
      q(controller);
   }

   @Override
   public String toString() {
      return x.b.a.a.a.r("TopAddFriendModel_{}").append(super.toString()).toString();
   }

   @Override
   public x.a.a.s w(long id) {
      super.w(id);
      return this;
   }
}
