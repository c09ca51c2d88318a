package app.care.ui;

import x.a.a.e0_2;
import x.a.a.g0;
import x.a.a.h0;
import x.a.a.i0;

public class CareEpoxyModel extends FriendRequestItem implements x.a.a.v_2, CareModelMarker {
	public e0_2<CareEpoxyModel, CareItemHolder> onModelBound;

	public h0<CareEpoxyModel, CareItemHolder> onModelUnbound;

	public g0<CareEpoxyModel, CareItemHolder> onModelVisibilityChanged;

	public i0<CareEpoxyModel, CareItemHolder> onModelVisibilityStateChanged;

	@Override
	public void E(Object obj) {
		CareItemHolder holder = (CareItemHolder) obj;
	}

	@Override
	public x.a.a.q H() {
		return new CareItemHolder();
	}

	@Override
	public void E(x.a.a.q holder) {
		CareItemHolder careItemHolder = (CareItemHolder) holder;
	}

	public CareModelMarker setNumbers(Number[] numbers) {
		super.y(numbers);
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
		if (1 != (careEpoxyModel.onModelBound == null ? 1 : 0)) {
			return false;
		}
		if (1 != (careEpoxyModel.onModelVisibilityChanged == null ? 1 : 0)) {
			return false;
		}
		if (1 != (careEpoxyModel.onModelVisibilityStateChanged == null ? 1 : 0)) {
			return false;
		}
		if (1 != (careEpoxyModel.onModelUnbound == null ? 1 : 0)) {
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
		if (this.alreadyAdded != careEpoxyModel.alreadyAdded) {
			return false;
		}
		if (this.cover != careEpoxyModel.cover) {
			return false;
		}
		if (this.beInvited != careEpoxyModel.beInvited) {
			return false;
		}
		if (this.requestTo != careEpoxyModel.requestTo) {
			return false;
		}
		if (this.testData != careEpoxyModel.testData) {
			return false;
		}
		if (this.careEachOther != careEpoxyModel.careEachOther) {
			return false;
		}
		a0.t.b.a<a0.o> onLongClick = this.onLongClick;
		if (onLongClick != null) {
			if (!onLongClick.equals(careEpoxyModel.onLongClick)) {
				return false;
			}
		} else if (careEpoxyModel.onLongClick != null) {
			return false;
		}
		a0.t.b.a<a0.o> onInviteClick = this.onInviteClick;
		if (onInviteClick != null) {
			if (!onInviteClick.equals(careEpoxyModel.onInviteClick)) {
				return false;
			}
		} else if (careEpoxyModel.onInviteClick != null) {
			return false;
		}
		a0.t.b.a<a0.o> onAddFriendClick = this.onAddFriendClick;
		if (onAddFriendClick != null) {
			if (!onAddFriendClick.equals(careEpoxyModel.onAddFriendClick)) {
				return false;
			}
		} else if (careEpoxyModel.onAddFriendClick != null) {
			return false;
		}
		a0.t.b.a<a0.o> onAbortClick = this.onAbortClick;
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
	public void f(Object obj, int i) {
		CareItemHolder holder = (CareItemHolder) obj;
		F("The model was changed during the bind call.", i);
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
		result = (((((((((((result + avatarHash) * 31) + (this.alreadyAdded ? 1 : 0)) * 31) + (this.cover ? 1 : 0)) * 31) + (this.beInvited ? 1 : 0)) * 31) + (this.requestTo ? 1 : 0)) * 31) + (this.testData ? 1 : 0)) * 31;
		int careEachOther = this.careEachOther ? 1 : 0;
		result = (result + careEachOther) * 31;
		a0.t.b.a<a0.o> onLongClick = this.onLongClick;
		int abortHash = 0;
		result = (result + (onLongClick != null ? onLongClick.hashCode() : 0)) * 31;
		a0.t.b.a<a0.o> onInviteClick = this.onInviteClick;
		result = (result + (onInviteClick != null ? onInviteClick.hashCode() : 0)) * 31;
		a0.t.b.a<a0.o> onAddFriendClick = this.onAddFriendClick;
		result = (result + (onAddFriendClick != null ? onAddFriendClick.hashCode() : 0)) * 31;
		a0.t.b.a<a0.o> onAbortClick = this.onAbortClick;
		if (onAbortClick != null) {
			abortHash = onAbortClick.hashCode();
		}
		return ((result + abortHash) * 31) + 0;
	}

	@Override
	public void o(x.a.a.u u, Object obj, int i) {
		CareItemHolder holder = (CareItemHolder) obj;
		F("The model was changed between being added to the controller and being bound.", i);
	}

	@Override
	public void p(x.a.a.n controller) {
		controller.addInternal(this);
		q(controller);
	}

	@Override
	public String toString() {
		StringBuilder builder = x.b.a.a.a.r("CareEpoxyModel_{name=");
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
		builder.append(this.cover);
		builder.append(", beInvited=");
		builder.append(this.beInvited);
		builder.append(", requestTo=");
		builder.append(this.requestTo);
		builder.append(", testData=");
		builder.append(this.testData);
		builder.append(", careEachOther=");
		builder.append(this.careEachOther);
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
