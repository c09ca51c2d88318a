/*
 * Value object for a phone number and a contact name, both required. It has field-based equality
 * and is Parcelable, so it can be passed between Android components. ContactListFragment builds
 * one for each phone row read from the contacts.
 */
package app.location.check;

import java.util.Objects;
import android.os.Parcel;
import android.os.Parcelable;

public final class PhoneContact implements Parcelable {
   /**
    * Android looks up this static CREATOR to rebuild a PhoneContact from a Parcel.
    */
   public static final Parcelable.Creator CREATOR = new PhoneContactCreator();
   public final String phoneNumber;
   public final String contactName;

   public PhoneContact(String phoneNumber, String contactName) {
      if (phoneNumber == null) {
         throw new NullPointerException("phoneNumber");
      }
      if (contactName == null) {
         throw new NullPointerException("contactName");
      }
      this.phoneNumber = phoneNumber;
      this.contactName = contactName;
   }

   @Override
   public String toString() {
      return new StringBuilder("PhoneContact(phoneNumber=").append(this.phoneNumber).append(", contactName=").append(this.contactName).append(")").toString();
   }

   @Override
   public int hashCode() {
      String phoneNumber = this.phoneNumber;
      // The hash is phoneNumber's hash times 31 plus contactName's hash, using the same two fields
      // that equals compares.
      int result = (phoneNumber != null ? phoneNumber.hashCode() : 0) * 31;
      String contactName = this.contactName;
      return result + (contactName != null ? contactName.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PhoneContact) {
            PhoneContact contact = (PhoneContact) other;
            // Two contacts are equal only when both the number and the name match, so the same
            // number saved under two names gives two unequal contacts.
            if (Objects.equals(this.phoneNumber, contact.phoneNumber) && Objects.equals(this.contactName, contact.contactName)) {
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
         throw new NullPointerException("parcel");
      }
      // The number is written before the name, and the creator must read them in that same order.
      parcel.writeString(this.phoneNumber);
      parcel.writeString(this.contactName);
   }

   public static final class PhoneContactCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         if (in == null) {
            throw new NullPointerException("in");
         }
         // Java evaluates arguments left to right, so the first readString gives the number and
         // the second gives the name, matching writeToParcel. If a null string is read back, the
         // constructor throws.
         return new PhoneContact(in.readString(), in.readString());
      }

      @Override
      public final Object[] newArray(int size) {
         return new PhoneContact[size];
      }
   }
}
