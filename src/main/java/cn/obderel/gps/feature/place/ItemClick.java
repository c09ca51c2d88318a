/*
 * Reports a click on one location-alert row by handing that row's user info to the controller's
 * item handler, fetched on each click. With no handler set, the click does nothing.
 */
package cn.obderel.gps.feature.place;

import app.care.ui.CareUserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemClick extends Lambda<Unit> implements Function0<Unit> {
	public final CareUserInfo info;
	public final LocationAlertListController controller;

	public ItemClick(int ignore, CareUserInfo info, String nickname, String title, LocationAlertListController controller) {
		super(0);
		this.info = info;
		this.controller = controller;
	}

	@Override
	public Unit invoke() {
		Function1<CareUserInfo, Unit> onItemClick = controller.getOnItemClick();
		if (onItemClick != null) {
			onItemClick.invoke(info);
		}
		return Unit.INSTANCE;
	}
}
