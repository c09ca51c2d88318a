/*
 * Epoxy list model for one care row. It builds a CareItemHolder, defines equality, hashing and
 * text from the fields it inherits from CareItem, and checks during binding that the model has not
 * changed. Epoxy calls addTo when the model enters a controller, then handlePreBind, the bind and
 * handlePostBind. Both hooks compare the current hashCode with the value recorded at add time, so
 * no field that feeds hashCode may change after the model is added. The four listener fields count
 * in equals only by whether they are set.
 */
package app.care.ui;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class CareEpoxyModel extends CareItem implements com.airbnb.epoxy.GeneratedModel<CareItemHolder>, CareModelMarker {
	/**
	 * These optional Epoxy lifecycle callbacks count in equals only as set or unset, and they add
	 * nothing to hashCode.
	 */
	public OnModelBoundListener<CareEpoxyModel, CareItemHolder> onModelBound;

	public OnModelUnboundListener<CareEpoxyModel, CareItemHolder> onModelUnbound;

	public OnModelVisibilityChangedListener<CareEpoxyModel, CareItemHolder> onModelVisibilityChanged;

	public OnModelVisibilityStateChangedListener<CareEpoxyModel, CareItemHolder> onModelVisibilityStateChanged;

	@Override
	public CareItemHolder createNewHolder(android.view.ViewParent parent) {
		// Only creates the holder. Its view fields stay null until Epoxy hands the inflated view
		// to bindView.
		return new CareItemHolder();
	}

	/**
	 * Does nothing, so the holder's views keep what the last bind set until the next bind
	 * overwrites them.
	 */
	@Override
	public void unbind(CareItemHolder holder) {
	}

	/**
	 * Returns this type so builder calls can chain. Epoxy combines the numbers given into a single
	 * long id.
	 */
	public CareEpoxyModel id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof CareEpoxyModel)) {
			return false;
		}
		// The superclass check runs first, and if it fails no field below is compared.
		if (!super.equals(obj)) {
			return false;
		}
		CareEpoxyModel careEpoxyModel = (CareEpoxyModel) obj;
		// Listeners are compared by presence only.
		if ((onModelBound == null) != (careEpoxyModel.onModelBound == null)) {
			return false;
		}
		if ((onModelVisibilityChanged == null) != (careEpoxyModel.onModelVisibilityChanged == null)) {
			return false;
		}
		if ((onModelVisibilityStateChanged == null) != (careEpoxyModel.onModelVisibilityStateChanged == null)) {
			return false;
		}
		if ((onModelUnbound == null) != (careEpoxyModel.onModelUnbound == null)) {
			return false;
		}
		// A nullable field matches only when both sides are null or equals holds, so a null name
		// against an empty name gives false.
		String name = this.name;
		if (name != null) {
			if (!name.equals(careEpoxyModel.name)) {
				return false;
			}
		} else if (careEpoxyModel.name != null) {
			return false;
		}
		String phone = this.phone;
		if (phone != null) {
			if (!phone.equals(careEpoxyModel.phone)) {
				return false;
			}
		} else if (careEpoxyModel.phone != null) {
			return false;
		}
		String location = this.location;
		if (location != null) {
			if (!location.equals(careEpoxyModel.location)) {
				return false;
			}
		} else if (careEpoxyModel.location != null) {
			return false;
		}
		Long addTime = this.addTime;
		if (addTime != null) {
			if (!addTime.equals(careEpoxyModel.addTime)) {
				return false;
			}
		} else if (careEpoxyModel.addTime != null) {
			return false;
		}
		String avatarUrl = this.avatarUrl;
		if (avatarUrl != null) {
			if (!avatarUrl.equals(careEpoxyModel.avatarUrl)) {
				return false;
			}
		} else if (careEpoxyModel.avatarUrl != null) {
			return false;
		}
		// Flags compare by value, so locked true against locked false is enough for Epoxy to treat
		// the row as changed.
		if (this.alreadyAdded != careEpoxyModel.alreadyAdded) {
			return false;
		}
		if (this.locked != careEpoxyModel.locked) {
			return false;
		}
		if (this.invited != careEpoxyModel.invited) {
			return false;
		}
		if (this.requestSent != careEpoxyModel.requestSent) {
			return false;
		}
		if (this.testData != careEpoxyModel.testData) {
			return false;
		}
		if (this.canInteract != careEpoxyModel.canInteract) {
			return false;
		}
		// Each callback object is compared with its own equals, so two separately created
		// callbacks that don't override equals make the models unequal.
		Object onLongClick = this.onLongClick;
		if (onLongClick != null) {
			if (!onLongClick.equals(careEpoxyModel.onLongClick)) {
				return false;
			}
		} else if (careEpoxyModel.onLongClick != null) {
			return false;
		}
		Object onCheckLocation = this.onCheckLocation;
		if (onCheckLocation != null) {
			if (!onCheckLocation.equals(careEpoxyModel.onCheckLocation)) {
				return false;
			}
		} else if (careEpoxyModel.onCheckLocation != null) {
			return false;
		}
		Object onAddFriendClick = this.onAddFriendClick;
		if (onAddFriendClick != null) {
			if (!onAddFriendClick.equals(careEpoxyModel.onAddFriendClick)) {
				return false;
			}
		} else if (careEpoxyModel.onAddFriendClick != null) {
			return false;
		}
		Object onAbortClick = this.onAbortClick;
		if (onAbortClick != null) {
			if (!onAbortClick.equals(careEpoxyModel.onAbortClick)) {
				return false;
			}
		} else if (careEpoxyModel.onAbortClick != null) {
			return false;
		}
		return true;
	}

	@Override
	public void handlePostBind(CareItemHolder holder, int position) {
		// Runs after the bind and throws if the bind changed any field that feeds hashCode,
		// provided the add recorded a hash for debug validation.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public int hashCode() {
		// The four zero terms stand in the listener slots and add nothing. Listeners therefore
		// never change the hash, which stays consistent with equals because equal models share
		// every hashed field. Each step multiplies by 31, so the order of fields matters.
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
		// Each flag adds 1 when true. With only alreadyAdded true, for example, a 1 enters here
		// and is then multiplied by 31 for every later step.
		result = (((((((((((result + avatarHash) * 31) + (this.alreadyAdded ? 1 : 0)) * 31) + (this.locked ? 1 : 0)) * 31) + (this.invited ? 1 : 0)) * 31) + (this.requestSent ? 1 : 0)) * 31) + (this.testData ? 1 : 0)) * 31;
		int careEachOther = this.canInteract ? 1 : 0;
		result = (result + careEachOther) * 31;
		Object onLongClick = this.onLongClick;
		int abortHash = 0;
		result = (result + (onLongClick != null ? onLongClick.hashCode() : 0)) * 31;
		Object onCheckLocation = this.onCheckLocation;
		result = (result + (onCheckLocation != null ? onCheckLocation.hashCode() : 0)) * 31;
		Object onAddFriendClick = this.onAddFriendClick;
		result = (result + (onAddFriendClick != null ? onAddFriendClick.hashCode() : 0)) * 31;
		Object onAbortClick = this.onAbortClick;
		if (onAbortClick != null) {
			abortHash = onAbortClick.hashCode();
		}
		return ((result + abortHash) * 31) + 0;
	}

	@Override
	public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, CareItemHolder holder, int position) {
		// Runs before the bind and throws if a hashed field was changed after addTo, so setters
		// must be called before the model is added.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void addTo(com.airbnb.epoxy.EpoxyController controller) {
		// The superclass add comes first. addWithDebugValidation then records the hash that both
		// bind hooks check against.
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public String toString() {
		// Some labels differ from the field names: cover prints locked, beInvited prints invited,
		// requestTo prints requestSent and careEachOther prints canInteract. Callbacks are left
		// out, and the superclass text follows the closing brace.
		StringBuilder builder = new StringBuilder("CareEpoxyModel_{name=");
		builder.append(this.name);
		builder.append(", phone=");
		builder.append(this.phone);
		builder.append(", location=");
		builder.append(this.location);
		builder.append(", addTime=");
		builder.append(this.addTime);
		builder.append(", avatarUrl=");
		builder.append(this.avatarUrl);
		builder.append(", alreadyAdded=");
		builder.append(this.alreadyAdded);
		builder.append(", cover=");
		builder.append(this.locked);
		builder.append(", beInvited=");
		builder.append(this.invited);
		builder.append(", requestTo=");
		builder.append(this.requestSent);
		builder.append(", testData=");
		builder.append(this.testData);
		builder.append(", careEachOther=");
		builder.append(this.canInteract);
		builder.append("}");
		builder.append(super.toString());
		return builder.toString();
	}

	@Override
	public CareEpoxyModel id(long id) {
		super.id(id);
		return this;
	}
}
