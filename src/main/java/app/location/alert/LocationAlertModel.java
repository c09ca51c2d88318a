package app.location.alert;

import a0.o;
import a0.t.c.i;

import x.a.a.e0_2;
import x.a.a.g0;
import x.a.a.h0;
import x.a.a.i0;
import x.a.a.n;
import x.a.a.q;
import x.a.a.s;
import x.a.a.u;
import x.a.a.v_2;

public class LocationAlertModel extends AbstractLocationAlertModel implements v_2, LocationAlertModelBuilder {
    public e0_2<LocationAlertModel, LocationAlertHolder> attachListener;
    public g0<LocationAlertModel, LocationAlertHolder> boundListener;
    public i0<LocationAlertModel, LocationAlertHolder> visibilityChangedListener;
    public h0<LocationAlertModel, LocationAlertHolder> visibilityStateListener;

    @Override
    public LocationAlertModelBuilder avatarUrl(String avatarUrl) {
        B();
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
        if (1 != (other.attachListener == null ? 1 : 0) || 1 != (other.boundListener == null ? 1 : 0) || 1 != (other.visibilityChangedListener == null ? 1 : 0) || 1 != (other.visibilityStateListener == null ? 1 : 0)) {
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
        a0.t.b.a<o> onAddClick = this.onAddClick;
        if (onAddClick == null ? other.onAddClick != null : !onAddClick.equals(other.onAddClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        String nickname = this.nickname;
        int nicknameHash = (((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (nickname != null ? nickname.hashCode() : 0)) * 31;
        String avatarUrl = this.avatarUrl;
        int avatarUrlHash = (nicknameHash + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31;
        a0.t.b.a<o> onAddClick = this.onAddClick;
        return avatarUrlHash + (onAddClick != null ? onAddClick.hashCode() : 0);
    }

    @Override
    public void E(Object obj) {
        LocationAlertHolder holder = (LocationAlertHolder) obj;
    }

    @Override
    public void p(n controller) {
        controller.addInternal(this);
        q(controller);
    }

    @Override
    public void E(q holderObj) {
        LocationAlertHolder holder = (LocationAlertHolder) holderObj;
    }

    @Override
    public void o(u viewHolder, Object obj, int position) {
        LocationAlertHolder holder = (LocationAlertHolder) obj;
        F("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void f(Object obj, int position) {
        LocationAlertHolder holder = (LocationAlertHolder) obj;
        F("The model was changed during the bind call.", position);
    }

    @Override
    public s w(long id) {
        super.w(id);
        return this;
    }

    @Override
    public LocationAlertModelBuilder id(Number... ids) {
        super.y(ids);
        return this;
    }

    @Override
    public LocationAlertModelBuilder clickListener(a0.t.b.a<o> clickListener) {
        B();
        this.onAddClick = clickListener;
        return this;
    }

    @Override
    public LocationAlertModelBuilder nickname(String nickname) {
        B();
        if (nickname != null) {
            this.nickname = nickname;
            return this;
        }
        i.h("<set-?>");
        throw null;
    }

    @Override
    public q H() {
        return new LocationAlertHolder();
    }

    @Override
    public String toString() {
        StringBuilder builder = x.b.a.a.a.r("LocationAlertModel_{nickname=");
        builder.append(this.nickname);
        builder.append(", avatarUrl=");
        builder.append(this.avatarUrl);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }
}
