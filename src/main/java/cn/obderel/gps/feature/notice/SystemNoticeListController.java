/*
 * Turns each system notice in the given list into one row model holding its title, content and
 * time, kept in list order. A null list adds no rows. Unlike the other notice list, these rows get
 * no click handlers, and each row's position is passed to setSpans.
 */
package cn.obderel.gps.feature.notice;

import app.notice.SystemNotice;
import app.notice.SystemNoticeViewModel;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class SystemNoticeListController extends TypedEpoxyController<List<? extends SystemNotice>> {

	@Override
	public void buildModels(@Nullable List<? extends SystemNotice> data) {
		if (data == null) return;
		int i = 0;
		for (SystemNotice item : data) {
			int index = i++;
			SystemNoticeViewModel systemNoticeViewModel = new SystemNoticeViewModel();
			systemNoticeViewModel.setSpans(index);
			systemNoticeViewModel.setTitleText(item.title);
			systemNoticeViewModel.setMessageText(item.content);
			systemNoticeViewModel.setTimestamp(item.time);
			add(systemNoticeViewModel);
		}
	}
}
