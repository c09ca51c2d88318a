package app.friends;

import x.a.a.e0_2;
import x.a.a.g0;
import x.a.a.h0;
import x.a.a.i0;

public class TopUserModel extends TopUserItem implements x.a.a.v_2, TopUserModelBuilder {
   public e0_2<TopUserModel, TopUserViewHolder> boundListener;
   public g0<TopUserModel, TopUserViewHolder> unboundListener;
   public i0<TopUserModel, TopUserViewHolder> visibilityChangedListener;
   public h0<TopUserModel, TopUserViewHolder> visibilityStateChangedListener;

   @Override
   public void E(Object object) {
      TopUserViewHolder holder = (TopUserViewHolder) object;
   }

   @Override
   public x.a.a.q H() {
      return new TopUserViewHolder();
   }

   @Override
   public void E(x.a.a.q holderObject) {
      TopUserViewHolder holder = (TopUserViewHolder) holderObject;
   }

   @Override
   public TopUserModelBuilder setSpans(Number[] spans) {
      super.y(spans);
      return this;
   }

   @Override
   public TopUserModelBuilder setOnClickAction(a0.t.b.a onClick) {
      B();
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
      if (this.title != null ? !this.title.equals(other.title) : other.title != null) {
         return false;
      }
      if (this.imageUrl != null ? !this.imageUrl.equals(other.imageUrl) : other.imageUrl != null) {
         return false;
      }

      return true;
   }

   @Override
   public void f(Object object, int position) {
      TopUserViewHolder holder = (TopUserViewHolder) object;
      F("The model was changed during the bind call.", position);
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

      return result + fieldHash;
   }

   @Override
   public TopUserModelBuilder setHeaderUrl(String headerUrl) {
      B();
      this.imageUrl = headerUrl;
      return this;
   }

   @Override
   public TopUserModelBuilder setPhone(String phone) {
      B();
      this.title = phone;
      return this;
   }

   @Override
   public void o(x.a.a.u viewHolder, Object object, int position) {
      TopUserViewHolder holder = (TopUserViewHolder) object;
      F("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void p(x.a.a.n controller) {
      controller.addInternal(this);
      q(controller);
   }

   @Override
   public String toString() {
      StringBuilder builder = x.b.a.a.a.r("TopUserModel_{phone=");
      builder.append(this.title);
      builder.append(", headerUrl=");
      builder.append(this.imageUrl);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   @Override
   public x.a.a.s w(long id) {
      super.w(id);
      return this;
   }
}
