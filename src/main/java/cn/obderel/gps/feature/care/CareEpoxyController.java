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

    public void buildModels(CareUserInfo careUserInfo, List<CareUserInfo> list, Boolean unlocked) {
        if (careUserInfo != null) {
            CareMeEpoxyModel careMeEpoxyModel = new CareMeEpoxyModel();
            careMeEpoxyModel.id("me");
            careMeEpoxyModel.name = "我自己";
            UserInfo userInfo = careUserInfo.targetUserInfo;
            careMeEpoxyModel.avatarUrl = userInfo.getAvatarUrl();
            String location = careUserInfo.latestAddress;
            careMeEpoxyModel.location = location;
            String fallbackName = userInfo.getNickname();
            careMeEpoxyModel.phone = fallbackName;
            Long timestamp = Long.valueOf(System.currentTimeMillis() / 1000);
            careMeEpoxyModel.addTime = timestamp;
            SelfCheckLocationAction selfCheckLocationAction = new SelfCheckLocationAction(careUserInfo, this, careUserInfo);
            careMeEpoxyModel.onCheckLocation = selfCheckLocationAction;
            careMeEpoxyModel.addTo(this);
        }
        if (list != null) {
            int index = 0;
            for (Object element : list) {
                int nextIndex = index + 1;
                if (index >= 0) {
                    CareUserInfo careItem = (CareUserInfo) element;
                    UserInfo itemUserInfo = careItem.targetUserInfo;
                    CareEpoxyModel careEpoxyModel = new CareEpoxyModel();
                    careEpoxyModel.id(new Number[]{Integer.valueOf(index)});
                    String nickname = careItem.nickname;
                    careEpoxyModel.name = nickname;
                    String avatarUrl = itemUserInfo.getAvatarUrl();
                    careEpoxyModel.avatarUrl = avatarUrl;
                    String location = careItem.latestAddress;
                    careEpoxyModel.location = location;
                    String fallbackName = itemUserInfo.getNickname();
                    careEpoxyModel.phone = fallbackName;
                    Long timestamp = careItem.latestPointTime;
                    careEpoxyModel.addTime = timestamp;
                    boolean enabled = Integer.valueOf(careItem.status).equals(1);
                    careEpoxyModel.enabled = enabled;
                    boolean accepted = Objects.equals(careItem.type, "invited");
                    careEpoxyModel.accepted = accepted;
                    boolean isCare = careItem.isCare();
                    careEpoxyModel.canInteract = isCare;
                    boolean requestSent = Objects.equals(careItem.type, "request");
                    careEpoxyModel.requestSent = requestSent;
                    boolean locked = Objects.equals(unlocked, Boolean.FALSE);
                    careEpoxyModel.locked = locked;
                    boolean tagged = careItem.testData;
                    careEpoxyModel.tagged = tagged;
                    CheckLocationAction checkLocationAction = new CheckLocationAction(index, careItem, itemUserInfo, this, unlocked);
                    careEpoxyModel.onInviteClick = checkLocationAction;
                    DeclineInviteAction declineInviteAction = new DeclineInviteAction(index, careItem, itemUserInfo, this, unlocked);
                    careEpoxyModel.onAbortClick = declineInviteAction;
                    AcceptInviteAction acceptInviteAction = new AcceptInviteAction(index, careItem, itemUserInfo, this, unlocked);
                    careEpoxyModel.onAddFriendClick = acceptInviteAction;
                    MoreAction moreAction = new MoreAction(index, careItem, itemUserInfo, this, unlocked);
                    careEpoxyModel.onLongClick = moreAction;
                    careEpoxyModel.addTo(this);
                    index = nextIndex;
                } else {
                    throw new ArithmeticException("Index overflow has happened.");
                }
            }
        }
    }
}
