/*
 * Epoxy view holder for a location-alert row. bindView looks up the avatar, nickname and
 * add-location button in the given item view and stores them, and the getters hand them to the
 * model. Every lookup is checked and throws if the layout lacks that id, so a wrong layout fails
 * at once, not later on first use. The fields stay null until bindView has run, so the getters are
 * only meaningful after that.
 */
package app.location.alert;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;

import app.ids.ViewIds;

public final class LocationAlertHolder extends EpoxyHolder {
    public Button addLocation;
    public ImageView avatar;
    public TextView nickname;

    @Override
    public void bindView(View view) {
        // Epoxy passes the inflated row view here; null is rejected with the message "itemView".
        if (view == null) {
            throw new NullPointerException("itemView");
        }
        View avatarView = view.findViewById(ViewIds.avatar);
        Intrinsics.checkNotNullExpressionValue(avatarView, "itemView.findViewById(R.id.avatar)");
        this.avatar = (ImageView) avatarView;
        View nicknameView = view.findViewById(ViewIds.nickname);
        Intrinsics.checkNotNullExpressionValue(nicknameView, "itemView.findViewById(R.id.nickname)");
        this.nickname = (TextView) nicknameView;
        View addLocationView = view.findViewById(ViewIds.addLocation);
        Intrinsics.checkNotNullExpressionValue(addLocationView, "itemView.findViewById(R.id.addLocation)");
        // The cast means the addLocation id must refer to a Button, or a ClassCastException
        // follows.
        this.addLocation = (Button) addLocationView;
    }

    public final ImageView getAvatarImageView() {
        return this.avatar;
    }

    public final TextView getNicknameTextView() {
        return this.nickname;
    }

    public final Button getAddLocationButton() {
        return this.addLocation;
    }
}
