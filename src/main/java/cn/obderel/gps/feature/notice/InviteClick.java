/*
 * Forwards an invite answer for one notice to the controller's invite handler. The handler is
 * looked up on each call, so one set after the row was built is still used, and a null one makes
 * the call do nothing.
 */
package cn.obderel.gps.feature.notice;

import app.notice.Notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class InviteClick extends Lambda<Unit> implements Function1<Boolean, Unit> {
	public final Notice notice;
	public final NoticeListController controller;

	public InviteClick(int ignore, Notice notice, NoticeListController controller) {
		super(1);
		this.notice = notice;
		this.controller = controller;
	}

	@Override
	public Unit invoke(Boolean agree) {
		Function2<? super Notice, ? super Boolean, Unit> onInviteClick = controller.getOnInviteClick();
		if (onInviteClick != null) {
			onInviteClick.invoke(notice, agree);
		}
		return Unit.INSTANCE;
	}
}
