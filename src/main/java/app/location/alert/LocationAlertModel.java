/*
 * Epoxy model for one location-alert row; its nickname, avatarUrl and onAddClick fields come from
 * FriendItemModel. Each builder setter calls onMutation before it writes, and after addTo,
 * handlePreBind and handlePostBind check that the state has not changed since the model was added
 * or during the bind. equals and hashCode, which Epoxy uses for diffing, include the superclass
 * state plus the nickname, avatar URL and click callback. createNewHolder supplies an empty
 * LocationAlertHolder that Epoxy fills through bindView.
 */
package app.location.alert;

import kotlin.Unit;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LocationAlertModel extends FriendItemModel implements GeneratedModel<LocationAlertHolder>, LocationAlertModelBuilder {
    public OnModelBoundListener<LocationAlertModel, LocationAlertHolder> boundListener;
    public OnModelUnboundListener<LocationAlertModel, LocationAlertHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<LocationAlertModel, LocationAlertHolder> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<LocationAlertModel, LocationAlertHolder> visibilityChangedListener;

    @Override
    public LocationAlertModelBuilder avatarUrl(String avatarUrl) {
        // onMutation runs before the write so that a change after the model was added can be
        // detected.
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationAlertModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LocationAlertModel other = (LocationAlertModel) obj;
        if (1 != (other.boundListener == null ? 1 : 0) || 1 != (other.unboundListener == null ? 1 : 0) || 1 != (other.visibilityStateChangedListener == null ? 1 : 0) || 1 != (other.visibilityChangedListener == null ? 1 : 0)) {
            return false;
        }
        String nickname = this.nickname;
        if (nickname == null ? other.nickname != null : !nickname.equals(other.nickname)) {
            return false;
        }
        String avatarUrl = this.avatarUrl;
        if (avatarUrl == null ? other.avatarUrl != null : !avatarUrl.equals(other.avatarUrl)) {
            return false;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> onAddClick = this.onAddClick;
        // A function object with no equals of its own compares by identity, so passing a new
        // lambda on each build makes the model differ from its earlier copy.
        if (onAddClick == null ? other.onAddClick != null : !onAddClick.equals(other.onAddClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        String nickname = this.nickname;
        // The four zero terms keep listener slots in the multiply-by-31 chain but add nothing, so
        // the hash depends only on the superclass hash, nickname, avatarUrl and onAddClick.
        int nicknameHash = (((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (nickname != null ? nickname.hashCode() : 0)) * 31;
        String avatarUrl = this.avatarUrl;
        int avatarUrlHash = (nicknameHash + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function0<kotlin.Unit> onAddClick = this.onAddClick;
        return avatarUrlHash + (onAddClick != null ? onAddClick.hashCode() : 0);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Adding under debug validation records the model's state, which the pre-bind and
        // post-bind checks later compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(LocationAlertHolder holder) {
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, LocationAlertHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(LocationAlertHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public LocationAlertModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LocationAlertModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LocationAlertModelBuilder clickListener(kotlin.jvm.functions.Function0<kotlin.Unit> clickListener) {
        onMutation();
        this.onAddClick = clickListener;
        return this;
    }

    @Override
    public LocationAlertModelBuilder nickname(String nickname) {
        onMutation();
        // Unlike avatarUrl, a null nickname is rejected; onMutation has already run by the time
        // the exception is thrown.
        if (nickname != null) {
            this.nickname = nickname;
            return this;
        }
        throw new NullPointerException("<set-?>");
    }

    @Override
    public LocationAlertHolder createNewHolder(android.view.ViewParent parent) {
        // Epoxy calls bindView on this holder later, so its fields are still null here.
        return new LocationAlertHolder();
    }

    @Override
    public String toString() {
        // onAddClick is left out, and the superclass description is appended after the closing
        // brace.
        StringBuilder builder = new StringBuilder("LocationAlertModel_{nickname=");
        builder.append(this.nickname);
        builder.append(", avatarUrl=");
        builder.append(this.avatarUrl);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }
}
