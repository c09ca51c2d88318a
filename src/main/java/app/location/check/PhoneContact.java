package app.location.check;

import android.os.Parcel;
import android.os.Parcelable;

public final class PhoneContact implements Parcelable {
   public static final Parcelable.Creator CREATOR = new PhoneContactCreator();
   public final String phoneNumber;
   public final String contactName;

   public PhoneContact(String phoneNumber, String contactName) {
      if (phoneNumber == null) {
         a0.t.c.i.h("phoneNumber");
         throw null;
      }
      if (contactName == null) {
         a0.t.c.i.h("contactName");
         throw null;
      }
      this.phoneNumber = phoneNumber;
      this.contactName = contactName;
   }

   @Override
   public String toString() {
      return x.b.a.a.a.o(x.b.a.a.a.r("PhoneContact(phoneNumber=").append(this.phoneNumber).append(", contactName="), this.contactName, ")");
   }

   @Override
   public int hashCode() {
      String phoneNumber = this.phoneNumber;
      int result = (phoneNumber != null ? phoneNumber.hashCode() : 0) * 31;
      String contactName = this.contactName;
      return result + (contactName != null ? contactName.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PhoneContact) {
            PhoneContact contact = (PhoneContact) other;
            if (a0.t.c.i.b(this.phoneNumber, contact.phoneNumber) && a0.t.c.i.b(this.contactName, contact.contactName)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      if (parcel == null) {
         a0.t.c.i.h("parcel");
         throw null;
      }
      parcel.writeString(this.phoneNumber);
      parcel.writeString(this.contactName);
   }

   public static final class PhoneContactCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         if (in == null) {
            a0.t.c.i.h("in");
            throw null;
         }
         return new PhoneContact(in.readString(), in.readString());
      }

      @Override
      public final Object[] newArray(int size) {
         return new PhoneContact[size];
      }
   }
}
