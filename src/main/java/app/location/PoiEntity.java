/*
 * Value object for one point of interest: an address, a latitude and longitude, and a mutable
 * checked flag that PoiAdapter reads to show or hide the row's check icon.
 */
package app.location;

import java.util.Objects;
public final class PoiEntity {
   public final String address;
   public final double lat;
   public final double lng;
   /**
    * This is the only field that can change, and it is part of equals and hashCode, so flipping it
    * changes the entity's hash while the entity sits in a hash set or map.
    */
   public boolean isChecked;

   public PoiEntity(String address, double lat, double lng, boolean isChecked) {
      if (address == null) {
         throw new NullPointerException("address");
      }
      this.address = address;
      this.lat = lat;
      this.lng = lng;
      this.isChecked = isChecked;
   }

   @Override
   public String toString() {
      return new StringBuilder("PoisEntity(address=").append(this.address).append(", lat=").append(this.lat).append(", lng=").append(this.lng).append(", isChecked=").append(this.isChecked).append(")").toString();
   }

   @Override
   public int hashCode() {
      String address = this.address;
      // Combines the fields in order with the usual 31 multiplier; Double.hashCode folds the
      // coordinate's 64 bits into an int.
      int result = (((address != null ? address.hashCode() : 0) * 31 + Double.hashCode(this.lat)) * 31 + Double.hashCode(this.lng)) * 31;
      int checked = this.isChecked ? 1 : 0;
      // Adds 1 when the entity is checked and 0 when it is not.
      return result + (checked != 0 ? 1 : checked);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PoiEntity) {
            PoiEntity entity = (PoiEntity) other;
            // Double.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, which ==
            // does not do.
            if (Objects.equals(this.address, entity.address) && Double.compare(this.lat, entity.lat) == 0 && Double.compare(this.lng, entity.lng) == 0 && this.isChecked == entity.isChecked) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
