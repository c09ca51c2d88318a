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

    public final void setAddSomebody(Function0<Unit> aVar) {
        this.addSomebody = aVar;
    }

    public final void setCheckLocation(Function1<? super CareUserInfo, Unit> lVar) {
        this.checkLocation = lVar;
    }

    public final void setMore(Function1<? super UserInfo, Unit> lVar) {
        this.more = lVar;
    }

    public final void setSetInviteAgree(Function2<? super CareUserInfo, ? super Boolean, Unit> pVar) {
        this.setInviteAgree = pVar;
    }

    public void buildModels(CareUserInfo careUserInfo, List<CareUserInfo> list, Boolean unlocked) {
        if (careUserInfo != null) {
            CareMeEpoxyModel careMeEpoxyModel_ = new CareMeEpoxyModel();
            careMeEpoxyModel_.id("me");
            careMeEpoxyModel_.name = "我自己";
            UserInfo userInfo = careUserInfo.targetUserInfo;
            careMeEpoxyModel_.avatarUrl = userInfo.getAvatarUrl();
            String location = careUserInfo.latestAddress;
            careMeEpoxyModel_.location = location;
            String fallbackName = userInfo.getNickname();
            careMeEpoxyModel_.phone = fallbackName;
            Long timestamp = Long.valueOf(System.currentTimeMillis() / 1000);
            careMeEpoxyModel_.addTime = timestamp;
            SelfCheckLocationAction selfCheckLocationAction = new SelfCheckLocationAction(careUserInfo, this, careUserInfo);
            careMeEpoxyModel_.onCheckLocation = selfCheckLocationAction;
            careMeEpoxyModel_.addTo(this);
        }
        if (list != null) {
            int index = 0;
            for (Object element : list) {
                int nextIndex = index + 1;
                if (index >= 0) {
                    CareUserInfo careItem = (CareUserInfo) element;
                    UserInfo itemUserInfo = careItem.targetUserInfo;
                    CareEpoxyModel careEpoxyModel_ = new CareEpoxyModel();
                    careEpoxyModel_.id(new Number[]{Integer.valueOf(index)});
                    String nickname = careItem.nickname;
                    careEpoxyModel_.name = nickname;
                    String avatarUrl = itemUserInfo.getAvatarUrl();
                    careEpoxyModel_.avatarUrl = avatarUrl;
                    String location = careItem.latestAddress;
                    careEpoxyModel_.location = location;
                    String fallbackName = itemUserInfo.getNickname();
                    careEpoxyModel_.phone = fallbackName;
                    Long timestamp = careItem.latestPointTime;
                    careEpoxyModel_.addTime = timestamp;
                    boolean enabled = Integer.valueOf(careItem.status).equals(1);
                    careEpoxyModel_.alreadyAdded = enabled;
                    boolean accepted = Objects.equals(careItem.type, "invited");
                    careEpoxyModel_.invited = accepted;
                    boolean isCare = careItem.isCare();
                    careEpoxyModel_.canInteract = isCare;
                    boolean requestSent = Objects.equals(careItem.type, "request");
                    careEpoxyModel_.requestSent = requestSent;
                    boolean locked = Objects.equals(unlocked, Boolean.FALSE);
                    careEpoxyModel_.locked = locked;
                    boolean tagged = careItem.testData;
                    careEpoxyModel_.testData = tagged;
                    CheckLocationAction checkLocationAction = new CheckLocationAction(index, careItem, itemUserInfo, this, unlocked);
                    careEpoxyModel_.onCheckLocation = checkLocationAction;
                    DeclineInviteAction declineInviteAction = new DeclineInviteAction(index, careItem, itemUserInfo, this, unlocked);
                    careEpoxyModel_.onAbortClick = declineInviteAction;
                    AcceptInviteAction acceptInviteAction = new AcceptInviteAction(index, careItem, itemUserInfo, this, unlocked);
                    careEpoxyModel_.onAddFriendClick = acceptInviteAction;
                    MoreAction moreAction = new MoreAction(index, careItem, itemUserInfo, this, unlocked);
                    careEpoxyModel_.onLongClick = moreAction;
                    careEpoxyModel_.addTo(this);
                    index = nextIndex;
                } else {
                    throw new ArithmeticException("Index overflow has happened.");
                }
            }
        }
    }
}
