package app.care.ui;

import x.a.a.e0_2;
import x.a.a.g0;
import x.a.a.h0;
import x.a.a.i0;

public class CareMeEpoxyModel extends CareUserItem implements x.a.a.v_2, CareMeModelMarker {
	public e0_2<CareMeEpoxyModel, CareMeItemHolder> onModelBound;

	public h0<CareMeEpoxyModel, CareMeItemHolder> onModelUnbound;

	public g0<CareMeEpoxyModel, CareMeItemHolder> onModelVisibilityChanged;

	public i0<CareMeEpoxyModel, CareMeItemHolder> onModelVisibilityStateChanged;

	@Override
	public void E(Object obj) {
		CareMeItemHolder holder = (CareMeItemHolder) obj;
	}

	@Override
	public x.a.a.q H() {
		return new CareMeItemHolder();
	}

	@Override
	public void E(x.a.a.q holder) {
		CareMeItemHolder careMeItemHolder = (CareMeItemHolder) holder;
	}

	public CareMeModelMarker setText(CharSequence text) {
		super.x(text);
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
		if (!super.equals(obj)) {
			return false;
		}
		CareMeEpoxyModel careMeEpoxyModel = (CareMeEpoxyModel) obj;
		// Listeners are compared by presence only.
		if (1 != (careMeEpoxyModel.onModelBound == null ? 1 : 0)) {
			return false;
		}
		if (1 != (careMeEpoxyModel.onModelVisibilityChanged == null ? 1 : 0)) {
			return false;
		}
		if (1 != (careMeEpoxyModel.onModelVisibilityStateChanged == null ? 1 : 0)) {
			return false;
		}
		if (1 != (careMeEpoxyModel.onModelUnbound == null ? 1 : 0)) {
			return false;
		}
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
		a0.t.b.a<a0.o> onCheckLocation = this.onCheckLocation;
		if (onCheckLocation != null) {
			if (!onCheckLocation.equals(careMeEpoxyModel.onCheckLocation)) {
				return false;
			}
		} else if (careMeEpoxyModel.onCheckLocation != null) {
			return false;
		}
		return true;
	}

	@Override
	public void f(Object obj, int i) {
		CareMeItemHolder holder = (CareMeItemHolder) obj;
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
		result = (result + avatarHash) * 31;
		a0.t.b.a<a0.o> onCheckLocation = this.onCheckLocation;
		int checkLocationHash = 0;
		if (onCheckLocation != null) {
			checkLocationHash = onCheckLocation.hashCode();
		}
		return ((result + checkLocationHash) * 31) + 0;
	}

	@Override
	public void o(x.a.a.u u, Object obj, int i) {
		CareMeItemHolder holder = (CareMeItemHolder) obj;
		F("The model was changed between being added to the controller and being bound.", i);
	}

	@Override
	public void p(x.a.a.n controller) {
		controller.addInternal(this);
		q(controller);
	}

	@Override
	public String toString() {
		StringBuilder builder = x.b.a.a.a.r("CareMeEpoxyModel_{name=");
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

	@Override
	public x.a.a.s w(long id) {
		super.w(id);
		return this;
	}
}
