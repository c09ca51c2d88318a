/*
 * An Epoxy controller that turns the care screen's data into list rows. It builds an optional row
 * for the user's own entry and then one row per entry in the list. Each row gets small action
 * objects that, when clicked, look up the matching handler field on this controller and forward
 * the entry or user to it. The hosting code supplies behaviour through the setters, and any
 * handler left null makes its clicks no-ops.
 */
package cn.obderel.gps.feature.care;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.Typed3EpoxyController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.care.ui.CareEpoxyModel;
import app.care.ui.CareMeEpoxyModel;
import app.care.ui.CareUserInfo;
import app.feature.me.UserInfo;

import java.util.List;

/**
 * The three typed inputs are the user's own entry, the list of other entries and an unlock flag,
 * which is passed straight to buildModels.
 */
public final class CareEpoxyController extends Typed3EpoxyController<CareUserInfo, List<CareUserInfo>, Boolean> {
    public Function0<Unit> addSomebody;
    public Function1<? super CareUserInfo, Unit> checkLocation;
    public Function1<? super UserInfo, Unit> more;
    public Function2<? super CareUserInfo, ? super Boolean, Unit> setInviteAgree;

    public final Function0<Unit> getAddSomebody() {
        return this.addSomebody;
    }

    public final Function1<CareUserInfo, Unit> getCheckLocation() {
        return (Function1<CareUserInfo, Unit>) this.checkLocation;
    }

    public final Function1<UserInfo, Unit> getMore() {
        return (Function1<UserInfo, Unit>) this.more;
    }

    public final Function2<CareUserInfo, Boolean, Unit> getSetInviteAgree() {
        return (Function2<CareUserInfo, Boolean, Unit>) this.setInviteAgree;
    }

    public final void setAddSomebody(Function0<Unit> addSomebody) {
        this.addSomebody = addSomebody;
    }

    public final void setCheckLocation(Function1<? super CareUserInfo, Unit> checkLocation) {
        this.checkLocation = checkLocation;
    }

    public final void setMore(Function1<? super UserInfo, Unit> more) {
        this.more = more;
    }

    public final void setSetInviteAgree(Function2<? super CareUserInfo, ? super Boolean, Unit> setInviteAgree) {
        this.setInviteAgree = setInviteAgree;
    }

    /**
     * Either the own entry or the list may be null; each null input simply leaves out its rows.
     */
    public void buildModels(CareUserInfo careUserInfo, List<CareUserInfo> list, Boolean unlocked) {
        if (careUserInfo != null) {
            CareMeEpoxyModel careMeEpoxyModel = new CareMeEpoxyModel();
            // The own row has the fixed id "me", while list rows are keyed by position, so the two
            // sets of ids do not collide.
            careMeEpoxyModel.id("me");
            careMeEpoxyModel.name = "我自己";
            UserInfo userInfo = careUserInfo.targetUserInfo;
            careMeEpoxyModel.avatarUrl = userInfo.getAvatarUrl();
            careMeEpoxyModel.location = careUserInfo.latestAddress;
            careMeEpoxyModel.phone = userInfo.getNickname();
            // The own row shows the current time in seconds, whereas list rows use each entry's
            // latestPointTime.
            careMeEpoxyModel.addTime = System.currentTimeMillis() / 1000;
            // The same entry is passed twice; clicking the own row goes to the checkLocation
            // handler, just as a list row does.
            careMeEpoxyModel.onCheckLocation = new SelfCheckLocationAction(careUserInfo, this, careUserInfo);
            careMeEpoxyModel.addTo(this);
        }
        if (list != null) {
            int index = 0;
            for (CareUserInfo careItem : list) {
                // index is the zero-based position; it turns negative only after int overflow,
                // which throws instead of reusing ids.
                int nextIndex = index + 1;
                if (index >= 0) {
                    UserInfo itemUserInfo = careItem.targetUserInfo;
                    CareEpoxyModel careEpoxyModel = new CareEpoxyModel();
                    // The id comes from the position alone, so after a rebuild a row at the same
                    // position keeps its id even if a different entry now sits there.
                    careEpoxyModel.id(new Number[]{Integer.valueOf(index)});
                    careEpoxyModel.name = careItem.nickname;
                    careEpoxyModel.avatarUrl = itemUserInfo.getAvatarUrl();
                    careEpoxyModel.location = careItem.latestAddress;
                    careEpoxyModel.phone = itemUserInfo.getNickname();
                    careEpoxyModel.addTime = careItem.latestPointTime;
                    // Only status 1 counts as already added.
                    careEpoxyModel.alreadyAdded = careItem.status == 1;
                    // Objects.equals makes a null type compare false, so such a row is neither
                    // invited nor a sent request.
                    careEpoxyModel.invited = Objects.equals(careItem.type, "invited");
                    careEpoxyModel.canInteract = careItem.isCare();
                    careEpoxyModel.requestSent = Objects.equals(careItem.type, "request");
                    // Rows lock only when the flag is exactly FALSE; a null flag leaves them
                    // unlocked, just as TRUE does.
                    careEpoxyModel.locked = Objects.equals(unlocked, Boolean.FALSE);
                    careEpoxyModel.testData = careItem.testData;
                    careEpoxyModel.onCheckLocation = new CheckLocationAction(index, careItem, itemUserInfo, this, unlocked);
                    // The abort and add-friend clicks both go to setInviteAgree, with false and
                    // true respectively, and a long click goes to the more handler with the
                    // entry's targetUserInfo.
                    careEpoxyModel.onAbortClick = new DeclineInviteAction(index, careItem, itemUserInfo, this, unlocked);
                    careEpoxyModel.onAddFriendClick = new AcceptInviteAction(index, careItem, itemUserInfo, this, unlocked);
                    careEpoxyModel.onLongClick = new MoreAction(index, careItem, itemUserInfo, this, unlocked);
                    careEpoxyModel.addTo(this);
                    index = nextIndex;
                } else {
                    throw new ArithmeticException("Index overflow has happened.");
                }
            }
        }
    }
}
