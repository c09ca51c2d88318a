/*
 * List screen for system notices built on BaseListFragment. It supplies the notice layout and a
 * SystemNoticeListController, styles the recycler and the refresh layout once the view exists, and
 * starts a SystemNoticeRefreshCoroutine both when the view is created and on each pull-to-refresh.
 * Views come through a per-fragment id cache, which onDestroyView empties so that a recreated view
 * hierarchy is looked up afresh.
 */
package app.notice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.dialog.list.BaseListFragment;
import cn.obderel.gps.R;
import cn.obderel.gps.feature.notice.SystemNoticeListController;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;

public final class SystemNoticeFragment extends BaseListFragment {
    public HashMap _$_findViewCache;
    public final int layoutId;

    public SystemNoticeFragment() {
        layoutId = R.layout.fragment_notice;
    }

    @Override
    public EpoxyController createController(Context context) {
        return new SystemNoticeListController();
    }

    @Override
    public void hideEmptyText() {
        TextView emptyTextView = (TextView) _$_findCachedViewById(R.id.emptyTextView);
        // The view is null if the layout lacks it or the fragment has no view yet, and the toggle
        // is then skipped.
        if (emptyTextView != null) {
            app.ui.VisibilityKt.setVisible(emptyTextView, false);
        }
    }

    @Override
    public void showEmptyText() {
        TextView emptyTextView = (TextView) _$_findCachedViewById(R.id.emptyTextView);
        if (emptyTextView != null) {
            app.ui.VisibilityKt.setVisible(emptyTextView, true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        launch(new SystemNoticeRefreshCoroutine(this)::invoke);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // the notice list
        ((EpoxyRecyclerView) view.findViewById(R.id.recyclerView)).setItemSpacingDp(24);

        SmartRefreshLayout smartRefresh = (SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefresh);
        if (smartRefresh != null) {
            // Applies 24 dp of top and bottom padding, converted to pixels, for example 48 px at
            // density 2.
            float padding = 24;
            smartRefresh.setPadding(0, SizeUtils.dp2px(padding), 0, SizeUtils.dp2px(padding));
            // Load-more and auto load-more are both off, so only pull-to-refresh reloads the list.
            smartRefresh.setEnableLoadMore(false);
            smartRefresh.setEnableAutoLoadMore(false);
        }
        // The initial load starts only after the recycler and the refresh layout are configured.
        launch(new SystemNoticeRefreshCoroutine(this)::invoke);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on the first lookup. A miss queries the current root view and caches
        // the result; with no root view, null is returned and nothing is cached.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
