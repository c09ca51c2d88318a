package cn.obderel.gps.feature.care;

import a0.o;
import a0.t.b.a;
import a0.t.b.l;
import a0.t.b.p;

import com.airbnb.epoxy.Typed3EpoxyController;

import app.gps.common.feature.care.CareEpoxyModel_;
import app.gps.common.feature.care.CareMeEpoxyModel_;
import app.care.ui.CareUserInfo;
import app.gps.common.feature.me.UserInfo;

import java.util.List;

public final class CareEpoxyController extends Typed3EpoxyController<CareUserInfo, List<CareUserInfo>, Boolean> {
    public a<o> addSomebody;
    public l<? super CareUserInfo, o> checkLocation;
    public l<? super UserInfo, o> more;
    public p<? super CareUserInfo, ? super Boolean, o> setInviteAgree;

    public final a<o> getAddSomebody() {
        return this.addSomebody;
    }

    public final l<CareUserInfo, o> getCheckLocation() {
        return (l<CareUserInfo, o>) this.checkLocation;
    }

    public final l<UserInfo, o> getMore() {
        return (l<UserInfo, o>) this.more;
    }

    public final p<CareUserInfo, Boolean, o> getSetInviteAgree() {
        return (p<CareUserInfo, Boolean, o>) this.setInviteAgree;
    }

    public final void setAddSomebody(a<o> aVar) {
        this.addSomebody = aVar;
    }

    public final void setCheckLocation(l<? super CareUserInfo, o> lVar) {
        this.checkLocation = lVar;
    }

    public final void setMore(l<? super UserInfo, o> lVar) {
        this.more = lVar;
    }

    public final void setSetInviteAgree(p<? super CareUserInfo, ? super Boolean, o> pVar) {
        this.setInviteAgree = pVar;
    }

    public void buildModels(CareUserInfo careUserInfo, List<CareUserInfo> list, Boolean unlocked) {
        if (careUserInfo != null) {
            CareMeEpoxyModel_ careMeEpoxyModel_ = new CareMeEpoxyModel_();
            careMeEpoxyModel_.K("me");
            careMeEpoxyModel_.B();
            careMeEpoxyModel_.name = "我自己";
            UserInfo userInfo = careUserInfo.targetUserInfo;
            careMeEpoxyModel_.B();
            careMeEpoxyModel_.avatarUrl = userInfo.avatarUrl;
            String location = careUserInfo.latestAddress;
            careMeEpoxyModel_.B();
            careMeEpoxyModel_.location = location;
            String fallbackName = userInfo.nickname;
            careMeEpoxyModel_.B();
            careMeEpoxyModel_.fallbackName = fallbackName;
            Long timestamp = Long.valueOf(System.currentTimeMillis() / 1000);
            careMeEpoxyModel_.B();
            careMeEpoxyModel_.timestamp = timestamp;
            SelfCheckLocationAction selfCheckLocationAction = new SelfCheckLocationAction(careUserInfo, this, careUserInfo);
            careMeEpoxyModel_.B();
            careMeEpoxyModel_.onCheckLocation = selfCheckLocationAction;
            addInternal(careMeEpoxyModel_);
            careMeEpoxyModel_.q(this);
        }
        if (list != null) {
            int index = 0;
            for (Object element : list) {
                int nextIndex = index + 1;
                if (index >= 0) {
                    CareUserInfo careItem = (CareUserInfo) element;
                    UserInfo itemUserInfo = careItem.targetUserInfo;
                    CareEpoxyModel_ careEpoxyModel_ = new CareEpoxyModel_();
                    careEpoxyModel_.K(new Number[]{Integer.valueOf(index)});
                    String nickname = careItem.nickname;
                    careEpoxyModel_.B();
                    careEpoxyModel_.name = nickname;
                    String avatarUrl = itemUserInfo.avatarUrl;
                    careEpoxyModel_.B();
                    careEpoxyModel_.avatarUrl = avatarUrl;
                    String location = careItem.latestAddress;
                    careEpoxyModel_.B();
                    careEpoxyModel_.location = location;
                    String fallbackName = itemUserInfo.nickname;
                    careEpoxyModel_.B();
                    careEpoxyModel_.fallbackName = fallbackName;
                    Long timestamp = careItem.latestPointTime;
                    careEpoxyModel_.B();
                    careEpoxyModel_.timestamp = timestamp;
                    boolean enabled = Integer.valueOf(careItem.status).equals(1);
                    careEpoxyModel_.B();
                    careEpoxyModel_.enabled = enabled;
                    boolean accepted = a0.t.c.i.b(careItem.type, "invited");
                    careEpoxyModel_.B();
                    careEpoxyModel_.accepted = accepted;
                    boolean isCare = careItem.isCare();
                    careEpoxyModel_.B();
                    careEpoxyModel_.canInteract = isCare;
                    boolean requestSent = a0.t.c.i.b(careItem.type, "request");
                    careEpoxyModel_.B();
                    careEpoxyModel_.requestSent = requestSent;
                    boolean locked = a0.t.c.i.b(unlocked, Boolean.FALSE);
                    careEpoxyModel_.B();
                    careEpoxyModel_.locked = locked;
                    boolean tagged = careItem.testData;
                    careEpoxyModel_.B();
                    careEpoxyModel_.tagged = tagged;
                    CheckLocationAction checkLocationAction = new CheckLocationAction(index, careItem, itemUserInfo, this, unlocked);
                    careEpoxyModel_.B();
                    careEpoxyModel_.onInviteClick = checkLocationAction;
                    DeclineInviteAction declineInviteAction = new DeclineInviteAction(index, careItem, itemUserInfo, this, unlocked);
                    careEpoxyModel_.B();
                    careEpoxyModel_.onAbortClick = declineInviteAction;
                    AcceptInviteAction acceptInviteAction = new AcceptInviteAction(index, careItem, itemUserInfo, this, unlocked);
                    careEpoxyModel_.B();
                    careEpoxyModel_.onAddFriendClick = acceptInviteAction;
                    MoreAction moreAction = new MoreAction(index, careItem, itemUserInfo, this, unlocked);
                    careEpoxyModel_.B();
                    careEpoxyModel_.onLongClick = moreAction;
                    addInternal(careEpoxyModel_);
                    careEpoxyModel_.q(this);
                    index = nextIndex;
                } else {
                    x.h.a.b.c.o.a.d2();
                    throw null;
                }
            }
        }
    }
}
