/*
 * Holds the views of one care row. bindView looks up each child once by its id from ViewIds and
 * keeps it in a field, so later binding code reads fields instead of searching the tree. Each
 * lookup is checked with Kotlin's Intrinsics, which throws at once if the layout lacks that id,
 * and is then cast, so a view of the wrong class fails with a ClassCastException. Four getters
 * throw UninitializedPropertyAccessException before bindView has stored their view. The rest
 * return the field as it is, which is null before bindView.
 */
package app.care.ui;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.ids.ViewIds;

public final class CareItemHolder extends com.airbnb.epoxy.EpoxyHolder {
	/**
	 * rootView is the whole item view, and the fields below are its children, found in bindView.
	 */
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
		// A null view throws NullPointerException before any field is written.
		if (view != null) {
			View avatarView = view.findViewById(ViewIds.avatar);
			Intrinsics.checkNotNullExpressionValue(avatarView, "this.avatar");
			this.avatar = (ImageView) avatarView;
			View nameView = view.findViewById(ViewIds.name);
			Intrinsics.checkNotNullExpressionValue(nameView, "this.name");
			this.name = (TextView) nameView;
			View locationDescView = view.findViewById(ViewIds.locationDesc);
			Intrinsics.checkNotNullExpressionValue(locationDescView, "this.locationDesc");
			this.locationDesc = (TextView) locationDescView;
			View addTimeView = view.findViewById(ViewIds.addTime);
			Intrinsics.checkNotNullExpressionValue(addTimeView, "this.addTime");
			this.addTime = (TextView) addTimeView;
			View checkLocationView = view.findViewById(ViewIds.checkLocation);
			Intrinsics.checkNotNullExpressionValue(checkLocationView, "this.checkLocation");
			this.checkLocation = (Button) checkLocationView;
			View testTagView = view.findViewById(ViewIds.testTagTextView);
			Intrinsics.checkNotNullExpressionValue(testTagView, "this.testTagTextView");
			this.testTagTextView = (TextView) testTagView;
			View longClickToEditView = view.findViewById(ViewIds.longClickToEdit);
			Intrinsics.checkNotNullExpressionValue(longClickToEditView, "this.longClickToEdit");
			this.longClickToEdit = (TextView) longClickToEditView;
			View agreeView = view.findViewById(ViewIds.agree);
			Intrinsics.checkNotNullExpressionValue(agreeView, "this.agree");
			// Both of these casts go to MaterialButton even though the fields are Button, so the
			// layout's agree and ignore views must be MaterialButton or a subclass.
			this.agree = (MaterialButton) agreeView;
			View ignoreView = view.findViewById(ViewIds.ignore);
			Intrinsics.checkNotNullExpressionValue(ignoreView, "this.ignore");
			this.ignore = (MaterialButton) ignoreView;
			// A lookup that throws leaves every earlier field already assigned. rootView is set
			// after nine lookups but before inviteDesc.
			this.rootView = view;
			View inviteDescView = view.findViewById(ViewIds.inviteDesc);
			Intrinsics.checkNotNullExpressionValue(inviteDescView, "inviteDesc");
			this.inviteDesc = (TextView) inviteDescView;
			return;
		}
		throw new NullPointerException("itemView");
	}

	/**
	 * Throws instead of returning null when bindView has not stored the button. The message names
	 * checkLocationButton, not the field.
	 */
	public final Button getCheckLocation() {
		Button button = this.checkLocation;
		if (button != null) {
			return button;
		}
		throw new UninitializedPropertyAccessException("lateinit property checkLocationButton has not been initialized");
	}

	public final TextView getLocationDesc() {
		TextView textView = this.locationDesc;
		if (textView != null) {
			return textView;
		}
		throw new UninitializedPropertyAccessException("lateinit property locationTextView has not been initialized");
	}

	public final TextView getName() {
		TextView textView = this.name;
		if (textView != null) {
			return textView;
		}
		throw new UninitializedPropertyAccessException("lateinit property nameTextView has not been initialized");
	}

	public final View getRootView() {
		View view = this.rootView;
		if (view != null) {
			return view;
		}
		throw new UninitializedPropertyAccessException("lateinit property rootView has not been initialized");
	}

	/**
	 * Unlike the four getters above, this getter and the ones after it return the raw field, which
	 * is null before bindView.
	 */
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
