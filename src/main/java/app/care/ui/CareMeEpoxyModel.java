/*
 * Epoxy list model for a care entry, built on CareMeItem with a CareMeItemHolder. Equality and
 * hashing cover only name, phone, location, addTime, avatarUrl and the onCheckLocation callback,
 * plus listener presence in equals. Epoxy calls addTo, then handlePreBind, the bind and
 * handlePostBind. The hooks check that hashCode still matches the value recorded at add time, so
 * none of these fields may change once the model is added.
 */
package app.care.ui;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class CareMeEpoxyModel extends CareMeItem implements com.airbnb.epoxy.GeneratedModel<CareMeItemHolder>, CareMeModelMarker {
	/**
	 * These lifecycle callbacks count in equals only as set or unset and add nothing to hashCode.
	 */
	public OnModelBoundListener<CareMeEpoxyModel, CareMeItemHolder> onModelBound;

	public OnModelUnboundListener<CareMeEpoxyModel, CareMeItemHolder> onModelUnbound;

	public OnModelVisibilityChangedListener<CareMeEpoxyModel, CareMeItemHolder> onModelVisibilityChanged;

	public OnModelVisibilityStateChangedListener<CareMeEpoxyModel, CareMeItemHolder> onModelVisibilityStateChanged;

	@Override
	public CareMeItemHolder createNewHolder(android.view.ViewParent parent) {
		// Only creates the holder. Its views are found later, when Epoxy passes the inflated view
		// to bindView.
		return new CareMeItemHolder();
	}

	/**
	 * Does nothing, so the views keep their last bound content until the next bind.
	 */
	@Override
	public void unbind(CareMeItemHolder holder) {
	}

	/**
	 * Returns this type so calls can chain. Epoxy hashes the characters of the key into the long
	 * id, so equal keys give equal ids.
	 */
	public CareMeEpoxyModel id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof CareMeEpoxyModel)) {
			return false;
		}
		// The superclass comparison runs first, and a mismatch there skips every field check
		// below.
		if (!super.equals(obj)) {
			return false;
		}
		CareMeEpoxyModel careMeEpoxyModel = (CareMeEpoxyModel) obj;
		// Listeners are compared by presence only.
		if ((onModelBound == null) != (careMeEpoxyModel.onModelBound == null)) {
			return false;
		}
		if ((onModelVisibilityChanged == null) != (careMeEpoxyModel.onModelVisibilityChanged == null)) {
			return false;
		}
		if ((onModelVisibilityStateChanged == null) != (careMeEpoxyModel.onModelVisibilityStateChanged == null)) {
			return false;
		}
		if ((onModelUnbound == null) != (careMeEpoxyModel.onModelUnbound == null)) {
			return false;
		}
		// Both null counts as a match. One null side against a non-null side returns false, and so
		// do two different strings.
		String name = this.name;
		if (name != null) {
			if (!name.equals(careMeEpoxyModel.name)) {
				return false;
			}
		} else if (careMeEpoxyModel.name != null) {
			return false;
		}
		String phone = this.phone;
		if (phone != null) {
			if (!phone.equals(careMeEpoxyModel.phone)) {
				return false;
			}
		} else if (careMeEpoxyModel.phone != null) {
			return false;
		}
		String location = this.location;
		if (location != null) {
			if (!location.equals(careMeEpoxyModel.location)) {
				return false;
			}
		} else if (careMeEpoxyModel.location != null) {
			return false;
		}
		Long addTime = this.addTime;
		if (addTime != null) {
			if (!addTime.equals(careMeEpoxyModel.addTime)) {
				return false;
			}
		} else if (careMeEpoxyModel.addTime != null) {
			return false;
		}
		String avatarUrl = this.avatarUrl;
		if (avatarUrl != null) {
			if (!avatarUrl.equals(careMeEpoxyModel.avatarUrl)) {
				return false;
			}
		} else if (careMeEpoxyModel.avatarUrl != null) {
			return false;
		}
		// The callback is compared with its own equals, so two separate instances that don't
		// override it make the models differ.
		Object onCheckLocation = this.onCheckLocation;
		if (onCheckLocation != null) {
			if (!onCheckLocation.equals(careMeEpoxyModel.onCheckLocation)) {
				return false;
			}
		} else if (careMeEpoxyModel.onCheckLocation != null) {
			return false;
		}
		return true;
	}

	/**
	 * Runs after the bind and throws if the bind changed a field that feeds hashCode.
	 */
	@Override
	public void handlePostBind(CareMeItemHolder holder, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public int hashCode() {
		// The four zero terms are the listener slots, so listeners never affect the hash. Equal
		// models still hash equally because every hashed field is also compared in equals.
		int result = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
		String name = this.name;
		int avatarHash = 0;
		result = (result + (name != null ? name.hashCode() : 0)) * 31;
		String phone = this.phone;
		result = (result + (phone != null ? phone.hashCode() : 0)) * 31;
		String location = this.location;
		result = (result + (location != null ? location.hashCode() : 0)) * 31;
		Long addTime = this.addTime;
		result = (result + (addTime != null ? addTime.hashCode() : 0)) * 31;
		String avatarUrl = this.avatarUrl;
		if (avatarUrl != null) {
			avatarHash = avatarUrl.hashCode();
		}
		result = (result + avatarHash) * 31;
		Object onCheckLocation = this.onCheckLocation;
		int checkLocationHash = 0;
		if (onCheckLocation != null) {
			checkLocationHash = onCheckLocation.hashCode();
		}
		return ((result + checkLocationHash) * 31) + 0;
	}

	/**
	 * Runs before the bind and throws if a hashed field changed after addTo.
	 */
	@Override
	public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, CareMeItemHolder holder, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void addTo(com.airbnb.epoxy.EpoxyController controller) {
		// The superclass add must come first. addWithDebugValidation then records the hash that
		// both bind hooks compare against.
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public String toString() {
		// Prints the five data fields and leaves out the callback. The superclass text follows the
		// closing brace.
		StringBuilder builder = new StringBuilder("CareMeEpoxyModel_{name=");
		builder.append(this.name);
		builder.append(", phone=");
		builder.append(this.phone);
		builder.append(", location=");
		builder.append(this.location);
		builder.append(", addTime=");
		builder.append(this.addTime);
		builder.append(", avatarUrl=");
		builder.append(this.avatarUrl);
		builder.append("}");
		builder.append(super.toString());
		return builder.toString();
	}

	/**
	 * Overrides only to return this type for chaining.
	 */
	@Override
	public CareMeEpoxyModel id(long id) {
		super.id(id);
		return this;
	}
}
