/*
 * Opens the message for one notice by calling the controller's openMsg handler, read at click time
 * rather than when the row was built. When no handler is set, the click does nothing.
 */
package cn.obderel.gps.feature.notice;

import app.notice.Notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenMsgClick extends Lambda<Unit> implements Function0<Unit> {
	public final Notice notice;
	public final NoticeListController controller;

	public OpenMsgClick(int ignore, Notice notice, NoticeListController controller) {
		super(0);
		this.notice = notice;
		this.controller = controller;
	}

	@Override
	public Unit invoke() {
		Function1<Notice, Unit> openMsg = controller.getOpenMsg();
		if (openMsg != null) {
			openMsg.invoke(notice);
		}
		return Unit.INSTANCE;
	}
}
