/*
 * Holds the row view and five of its children, found once in bindView by R.id so binding code
 * reads fields instead of searching the tree. Each lookup is checked by Intrinsics, which throws
 * if the id is missing, and is then cast to the expected widget class. The getters return the
 * fields unchecked, so they give null before bindView runs.
 */
package app.care.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obderel.gps.R;

public final class CareMeItemHolder extends com.airbnb.epoxy.EpoxyHolder {
	public View rootView;

	public ImageView avatar;

	public TextView name;

	public TextView locationDesc;

	public TextView addTime;

	public Button checkLocation;

	@Override
	public void bindView(View view) {
		if (view != null) {
			// rootView is set before any lookup, so it stays set even if a later lookup throws.
			this.rootView = view;
			View checkLocationView = view.findViewById(R.id.checkLocation);
			Intrinsics.checkNotNullExpressionValue(checkLocationView, "itemView.findViewById(R.id.checkLocation)");
			this.checkLocation = (Button) checkLocationView;
			View avatarView = view.findViewById(R.id.avatar);
			Intrinsics.checkNotNullExpressionValue(avatarView, "itemView.findViewById(R.id.avatar)");
			this.avatar = (ImageView) avatarView;
			View nameView = view.findViewById(R.id.name);
			Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.name)");
			this.name = (TextView) nameView;
			View locationDescView = view.findViewById(R.id.locationDesc);
			Intrinsics.checkNotNullExpressionValue(locationDescView, "itemView.findViewById(R.id.locationDesc)");
			this.locationDesc = (TextView) locationDescView;
			View addTimeView = view.findViewById(R.id.addTime);
			Intrinsics.checkNotNullExpressionValue(addTimeView, "itemView.findViewById(R.id.addTime)");
			this.addTime = (TextView) addTimeView;
			return;
		}
		throw new NullPointerException("itemView");
	}

	public final ImageView getAvatarImageView() {
		return this.avatar;
	}

	public final TextView getAddTimeTextView() {
		return this.addTime;
	}

	public final TextView getNameTextView() {
		return this.name;
	}

	public final TextView getLocationTextView() {
		return this.locationDesc;
	}

	public final Button getCheckLocationButton() {
		return this.checkLocation;
	}
}
