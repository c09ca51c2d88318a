/*
 * Builds one location-alert row per care user in the list, showing the target user's avatar and a
 * display name. Each row's click handler passes the user info to onItemClick. Row ids are list
 * positions, and a null list adds no rows.
 */
package cn.obderel.gps.feature.place;

import app.care.ui.CareUserInfo;
import app.location.alert.LocationAlertModel;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class LocationAlertListController extends TypedEpoxyController<List<? extends CareUserInfo>> {
	public final Function1<CareUserInfo, Unit> getOnItemClick() {
		return (Function1<CareUserInfo, Unit>) onItemClick;
	}

	public final void setOnItemClick(Function1<? super CareUserInfo, Unit> onItemClick) {
		this.onItemClick = onItemClick;
	}

	public Function1<? super CareUserInfo, Unit> onItemClick;

	@Override
	public void buildModels(@Nullable List<? extends CareUserInfo> data) {
		if (data == null) return;
		int i = 0;
		for (CareUserInfo item : data) {
			int index = i++;
			String nickname = item.nickname;
			String title = item.targetUserInfo.getNickname();
			LocationAlertModel locationAlertModel = new LocationAlertModel();
			locationAlertModel.id(index);
			String avatarUrl = item.targetUserInfo.getAvatarUrl();
			// A null avatar URL becomes an empty string, so the model never receives null.
			String shownAvatarUrl = avatarUrl != null ? avatarUrl : "";
			locationAlertModel.avatarUrl(shownAvatarUrl);
			// The user's own nickname wins when it is non-empty, then the target user's nickname,
			// then a fixed fallback label. For example, nickname "" with a null title shows the
			// fallback.
			locationAlertModel.nickname(nickname == null || nickname.length() == 0 ? title != null ? title : "未知好友" : nickname);
			ItemClick itemClick = new ItemClick(index, item, nickname, title, this);
			locationAlertModel.clickListener(itemClick);
			add(locationAlertModel);
		}
	}
}
