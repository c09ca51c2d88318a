package app.care.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.ids.ViewIds;

public final class CareItemHolder extends com.airbnb.epoxy.EpoxyHolder {
	public View rootView;

	public ImageView avatar;

	public TextView name;

	public TextView locationDesc;

	public TextView addTime;

	public Button checkLocation;

	public Button agree;

	public Button ignore;

	public TextView longClickToEdit;

	public TextView testTagTextView;

	public TextView inviteDesc;

	@Override
	public void bindView(View view) {
		if (view != null) {
			View avatarView = view.findViewById(ViewIds.avatar);
			a0.t.c.i.c(avatarView, "this.avatar");
			this.avatar = (ImageView) avatarView;
			View nameView = view.findViewById(ViewIds.name);
			a0.t.c.i.c(nameView, "this.name");
			this.name = (TextView) nameView;
			View locationDescView = view.findViewById(ViewIds.locationDesc);
			a0.t.c.i.c(locationDescView, "this.locationDesc");
			this.locationDesc = (TextView) locationDescView;
			View addTimeView = view.findViewById(ViewIds.addTime);
			a0.t.c.i.c(addTimeView, "this.addTime");
			this.addTime = (TextView) addTimeView;
			View checkLocationView = view.findViewById(ViewIds.checkLocation);
			a0.t.c.i.c(checkLocationView, "this.checkLocation");
			this.checkLocation = (Button) checkLocationView;
			View testTagView = view.findViewById(ViewIds.testTagTextView);
			a0.t.c.i.c(testTagView, "this.testTagTextView");
			this.testTagTextView = (TextView) testTagView;
			View longClickToEditView = view.findViewById(ViewIds.longClickToEdit);
			a0.t.c.i.c(longClickToEditView, "this.longClickToEdit");
			this.longClickToEdit = (TextView) longClickToEditView;
			View agreeView = view.findViewById(ViewIds.agree);
			a0.t.c.i.c(agreeView, "this.agree");
			this.agree = (MaterialButton) agreeView;
			View ignoreView = view.findViewById(ViewIds.ignore);
			a0.t.c.i.c(ignoreView, "this.ignore");
			this.ignore = (MaterialButton) ignoreView;
			this.rootView = view;
			View inviteDescView = view.findViewById(ViewIds.inviteDesc);
			a0.t.c.i.c(inviteDescView, "inviteDesc");
			this.inviteDesc = (TextView) inviteDescView;
			return;
		}
		a0.t.c.i.h("itemView");
		throw null;
	}

	public final Button getCheckLocation() {
		Button button = this.checkLocation;
		if (button != null) {
			return button;
		}
		a0.t.c.i.i("checkLocationButton");
		throw null;
	}

	public final TextView getLocationDesc() {
		TextView textView = this.locationDesc;
		if (textView != null) {
			return textView;
		}
		a0.t.c.i.i("locationTextView");
		throw null;
	}

	public final TextView getName() {
		TextView textView = this.name;
		if (textView != null) {
			return textView;
		}
		a0.t.c.i.i("nameTextView");
		throw null;
	}

	public final View getRootView() {
		View view = this.rootView;
		if (view != null) {
			return view;
		}
		a0.t.c.i.i("rootView");
		throw null;
	}

	public final ImageView getAvatarImageView() {
		return this.avatar;
	}

	public final TextView getAddTimeTextView() {
		return this.addTime;
	}

	public final TextView getTestTagView() {
		return this.testTagTextView;
	}

	public final Button getAddFriendButton() {
		return this.agree;
	}

	public final Button getAbortAddFriendButton() {
		return this.ignore;
	}

	public final TextView getLongClickText() {
		return this.longClickToEdit;
	}
}
