package app.care.ui;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class CareEpoxyModel extends FriendRequestItem implements com.airbnb.epoxy.GeneratedModel<CareItemHolder>, CareModelMarker {
	public OnModelBoundListener<CareEpoxyModel, CareItemHolder> onModelBound;

	public OnModelUnboundListener<CareEpoxyModel, CareItemHolder> onModelUnbound;

	public OnModelVisibilityChangedListener<CareEpoxyModel, CareItemHolder> onModelVisibilityChanged;

	public OnModelVisibilityStateChangedListener<CareEpoxyModel, CareItemHolder> onModelVisibilityStateChanged;

	@Override
	public CareItemHolder createNewHolder(android.view.ViewParent parent) {
		return new CareItemHolder();
	}

	@Override
	public void unbind(CareItemHolder holder) {
		CareItemHolder careItemHolder = (CareItemHolder) holder;
	}

	public CareModelMarker setNumbers(Number[] numbers) {
		super.id(numbers);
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
		if (this.enabled != careEpoxyModel.enabled) {
			return false;
		}
		if (this.locked != careEpoxyModel.locked) {
			return false;
		}
		if (this.accepted != careEpoxyModel.accepted) {
			return false;
		}
		if (this.requestSent != careEpoxyModel.requestSent) {
			return false;
		}
		if (this.tagged != careEpoxyModel.tagged) {
			return false;
		}
		if (this.canInteract != careEpoxyModel.canInteract) {
			return false;
		}
		Object onLongClick = this.onLongClick;
		if (onLongClick != null) {
			if (!onLongClick.equals(careEpoxyModel.onLongClick)) {
				return false;
			}
		} else if (careEpoxyModel.onLongClick != null) {
			return false;
		}
		Object onInviteClick = this.onInviteClick;
		if (onInviteClick != null) {
			if (!onInviteClick.equals(careEpoxyModel.onInviteClick)) {
				return false;
			}
		} else if (careEpoxyModel.onInviteClick != null) {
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
	public void handlePostBind(CareItemHolder obj, int i) {
		CareItemHolder holder = (CareItemHolder) obj;
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
	}

	@Override
	public int hashCode() {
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
		result = (((((((((((result + avatarHash) * 31) + (this.enabled ? 1 : 0)) * 31) + (this.locked ? 1 : 0)) * 31) + (this.accepted ? 1 : 0)) * 31) + (this.requestSent ? 1 : 0)) * 31) + (this.tagged ? 1 : 0)) * 31;
		int careEachOther = this.canInteract ? 1 : 0;
		result = (result + careEachOther) * 31;
		Object onLongClick = this.onLongClick;
		int abortHash = 0;
		result = (result + (onLongClick != null ? onLongClick.hashCode() : 0)) * 31;
		Object onInviteClick = this.onInviteClick;
		result = (result + (onInviteClick != null ? onInviteClick.hashCode() : 0)) * 31;
		Object onAddFriendClick = this.onAddFriendClick;
		result = (result + (onAddFriendClick != null ? onAddFriendClick.hashCode() : 0)) * 31;
		Object onAbortClick = this.onAbortClick;
		if (onAbortClick != null) {
			abortHash = onAbortClick.hashCode();
		}
		return ((result + abortHash) * 31) + 0;
	}

	@Override
	public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder u, CareItemHolder obj, int i) {
		CareItemHolder holder = (CareItemHolder) obj;
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
	}

	@Override
	public void addTo(com.airbnb.epoxy.EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public String toString() {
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
		builder.append(this.enabled);
		builder.append(", cover=");
		builder.append(this.locked);
		builder.append(", beInvited=");
		builder.append(this.accepted);
		builder.append(", requestTo=");
		builder.append(this.requestSent);
		builder.append(", testData=");
		builder.append(this.tagged);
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
