/*
 * Builds one Epoxy row model per notice in the given list. Each row's invite, read and
 * open-message actions are wired to handler fields that the screen assigns through the setters.
 * Notices of type "watch" are dropped unless the shared policy settings exist and are enabled. Row
 * ids are positions in the input list, counted before any row is skipped.
 */
package cn.obderel.gps.feature.notice;

import app.notice.Notice;
import app.notice.NoticeViewModel;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import lib.settings.PolicySettings;
import lib.settings.SettingsHolder;

import org.jetbrains.annotations.Nullable;

public final class NoticeListController extends TypedEpoxyController<List<? extends Notice>> {
	public final Function1<Notice, Unit> getOnReadClick() {
		return (Function1<Notice, Unit>) onReadClick;
	}

	public final void setOnReadClick(Function1<? super Notice, Unit> onReadClick) {
		this.onReadClick = onReadClick;
	}

	public final Function1<Notice, Unit> getOpenMsg() {
		return (Function1<Notice, Unit>) openMsg;
	}

	public final void setOpenMsg(Function1<? super Notice, Unit> openMsg) {
		this.openMsg = openMsg;
	}

	/**
	 * Handlers may stay null; the click wrappers check for null at click time and then do nothing.
	 */
	public Function1<? super Notice, Unit> onReadClick;
	public Function1<? super Notice, Unit> openMsg;
	public final Function2<Notice, Boolean, Unit> getOnInviteClick() {
		return (Function2<Notice, Boolean, Unit>) onInviteClick;
	}

	public final void setOnInviteClick(Function2<? super Notice, ? super Boolean, Unit> onInviteClick) {
		this.onInviteClick = onInviteClick;
	}

	public Function2<? super Notice, ? super Boolean, Unit> onInviteClick;


	@Override
	public void buildModels(@Nullable List<? extends Notice> data) {
		if (data == null) return;
		int i = 0;
		for (Notice item : data) {
			// The index advances for every notice, skipped ones included. For example, with types
			// [sos, watch, sos] and the policy off, the rows get ids 0 and 2.
			int index = i++;
//			判空
			if (Intrinsics.areEqual(item.type, "watch")) {
				PolicySettings policy = SettingsHolder.INSTANCE.getPolicy();
				// A missing policy counts as disabled, and comparing against Boolean.TRUE also
				// treats a null enabled flag as off.
				if (policy == null || !Boolean.TRUE.equals(policy.getEnabled())) {
					continue;
				}
			}
			NoticeViewModel noticeViewModel = new NoticeViewModel();
			noticeViewModel.id(new Number[]{index});
			noticeViewModel.title(item.title);
			noticeViewModel.content(item.content);
			noticeViewModel.time(item.time);
			InviteClick inviteClick = new InviteClick(index, item, this);
			noticeViewModel.onInvite(inviteClick);
			noticeViewModel.isRead(item.isRead);
			ReadClick readClick = new ReadClick(index, item, this);
			noticeViewModel.onRead(readClick);
			OpenMsgClick openMsgClick = new OpenMsgClick(index, item, this);
			noticeViewModel.onOpenMsg(openMsgClick);
			noticeViewModel.status(item.status);
			// Both flags need an exact type match, so any other type, watch included, leaves sos
			// and invite false.
			noticeViewModel.sos(Intrinsics.areEqual(item.type, "sos"));
			noticeViewModel.invite(Intrinsics.areEqual(item.type, "care_invited"));
			add(noticeViewModel);
		}
	}
}
