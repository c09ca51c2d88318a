/*
 * Turns a list of cared-for users into Epoxy models: a fixed add-friend tile first, then one tile
 * per user in list order. Taps on either kind of tile are sent to whatever callback is set when
 * the tap happens.
 */
package cn.obderel.gps.feature.map;

import com.airbnb.epoxy.TypedEpoxyController;

import app.care.ui.CareUserInfo;
import app.friends.TopAddFriendModel;
import app.friends.TopUserModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MapTopUserController extends TypedEpoxyController<List<CareUserInfo>> {
    public Function0<Unit> onAddFriendClick;
    public Function1<? super CareUserInfo, Unit> onUserItemClick;

    public final Function0<Unit> getOnAddFriendClick() {
        return onAddFriendClick;
    }

    public final Function1<CareUserInfo, Unit> getOnUserItemClick() {
        return (Function1<CareUserInfo, Unit>) onUserItemClick;
    }

    public final void setOnAddFriendClick(Function0<Unit> onAddFriendClick) {
        this.onAddFriendClick = onAddFriendClick;
    }

    public final void setOnUserItemClick(Function1<? super CareUserInfo, Unit> onUserItemClick) {
        this.onUserItemClick = onUserItemClick;
    }

    @Override
    public void buildModels(List<CareUserInfo> data) {
        //加好友
        TopAddFriendModel topAddFriend = new TopAddFriendModel();
        // A constant id keeps this tile the same model across rebuilds. It is added even when data
        // is null or empty.
        topAddFriend.id("add_friend");
        topAddFriend.setOnClickAction(() -> {
            // The getter is read inside the lambda rather than at build time, so a callback set
            // after setData still gets the tap. A null callback just ignores it.
            Function0<Unit> onAddFriendClick = getOnAddFriendClick();
            if (onAddFriendClick != null) {
                onAddFriendClick.invoke();
            }
            return Unit.INSTANCE;
        });
        topAddFriend.addTo(this);
        //好友列表
        if (data != null) {
            int index = 0;
            for (CareUserInfo user : data) {
                boolean isMe = user.targetUserInfo.isSelf();
                TopUserModel topUser = new TopUserModel();
                // Ids come from the list position, so with [me, A] the tiles get ids 0 and 1. If A
                // moves to the front, Epoxy treats position 0 as the same item with new content.
                topUser.id(index);
                String phone = user.targetUserInfo.getPhone();
                // The self user shows the fixed label. For others a null phone becomes an empty
                // string, as does a null avatar URL below.
                topUser.setPhone(isMe ? "我" : (phone != null ? phone : ""));
                String headerUrl = user.targetUserInfo.getAvatarUrl();
                topUser.setHeaderUrl(headerUrl != null ? headerUrl : "");
                topUser.setOnClickAction(() -> {
                    Function1<CareUserInfo, Unit> onUserItemClick = getOnUserItemClick();
                    if (onUserItemClick != null) {
                        onUserItemClick.invoke(user);
                    }
                    return Unit.INSTANCE;
                });
                topUser.addTo(this);
                index++;
            }
        }
    }
}
