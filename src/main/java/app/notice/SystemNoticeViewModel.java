package app.notice;

import x.a.a.e0_2;
import x.a.a.g0;
import x.a.a.h0;
import x.a.a.i0;

public class SystemNoticeViewModel extends BaseNoticeModel implements x.a.a.v_2, SystemNoticeModelBuilder {
   public e0_2<SystemNoticeViewModel, NoticeTextViewHolder> boundListener;
   public g0<SystemNoticeViewModel, NoticeTextViewHolder> unboundListener;
   public i0<SystemNoticeViewModel, NoticeTextViewHolder> visibilityChangedListener;
   public h0<SystemNoticeViewModel, NoticeTextViewHolder> visibilityStateChangedListener;

   @Override
   public void E(Object object) {
      NoticeTextViewHolder holder = (NoticeTextViewHolder) object;
   }

   @Override
   public x.a.a.q H() {
      return new NoticeTextViewHolder();
   }

   @Override
   public void E(x.a.a.q holderObject) {
      NoticeTextViewHolder holder = (NoticeTextViewHolder) holderObject;
   }

   @Override
   public SystemNoticeModelBuilder setSpans(Number[] spans) {
      super.y(spans);
      return this;
   }

   @Override
   public SystemNoticeModelBuilder setTitleText(String titleText) {
      B();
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
   public void f(Object object, int position) {
      NoticeTextViewHolder holder = (NoticeTextViewHolder) object;
      F("The model was changed during the bind call.", position);
   }

   @Override
   public SystemNoticeModelBuilder setTimestamp(Long timestamp) {
      B();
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

      return result + fieldHash;
   }

   @Override
   public SystemNoticeModelBuilder setMessageText(String messageText) {
      B();
      this.message = messageText;
      return this;
   }

   @Override
   public void o(x.a.a.u viewHolder, Object object, int position) {
      NoticeTextViewHolder holder = (NoticeTextViewHolder) object;
      F("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void p(x.a.a.n controller) {
      controller.addInternal(this);
      q(controller);
   }

   @Override
   public String toString() {
      StringBuilder builder = x.b.a.a.a.r("SystemNoticeViewModel_{titleText=");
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
   public x.a.a.s w(long id) {
      super.w(id);
      return this;
   }
}
