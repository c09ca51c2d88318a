/*
 * Splash screen fragment. Once the view exists, it applies system insets, loads the background
 * image center-cropped with Glide, shows a fixed version label and starts an endless bounce
 * animation on the point image. The animation handle is kept in bounce so that onDestroyView can
 * stop it, and the view lookup cache is cleared at the same time. _$_findCachedViewById remembers
 * findViewById results per id in a HashMap that is created on first use.
 */
package app.splash;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.ids.ViewIds;

import app.navigation.BaseFragment;

import java.util.HashMap;

import app.util.ViewUtilsKt;

import com.bumptech.glide.Glide;

public final class SplashFragment extends BaseFragment {
    /**
     * Maps view ids to views found under the current root; it is valid only while that root view
     * exists.
     */
    public HashMap _$_findViewCache;
    public final int layoutId;
    public YoYo.YoYoString bounce;

    public SplashFragment() {
        this.layoutId = cn.obderel.gps.R.layout.fragment_splash;
    }

    @Override
    public boolean isRevealed() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            throw new NullPointerException("view");
        }
        super.onViewCreated(view, savedInstanceState);
        ViewUtilsKt.setupSystemInsets(view, false);
        // Glide.with(this) ties the load to the fragment's lifecycle, so it stops when the
        // fragment goes away.
        Glide.with(this).load(cn.obderel.gps.R.drawable.img_splash_bg).centerCrop().into((ImageView) _$_findCachedViewById(ViewIds.loginBg));
        TextView versionInfo = (TextView) _$_findCachedViewById(ViewIds.versionInfo);
        // The lookup returns null if the layout has no versionInfo view, and this check turns that
        // into an immediate failure.
        Intrinsics.checkNotNullExpressionValue(versionInfo, "versionInfo");
        versionInfo.setText("1.2.3");
        // INFINITE means the bounce never ends by itself, so the handle is kept for onDestroyView
        // to stop.
        this.bounce = YoYo.with(Techniques.Bounce).repeat(YoYo.INFINITE).playOn((ImageView) _$_findCachedViewById(ViewIds.point));
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // The int id is boxed as a map key; a stored null reads the same as a miss, so ids absent
        // from the layout are searched again on each call.
        View view = (View) this._$_findViewCache.get(id);
        if (view != null) {
            return view;
        }
        View rootView = getView();
        // Before the view is created or after it is destroyed there is no root, and null is
        // returned without caching anything.
        if (rootView == null) {
            return null;
        }
        View found = rootView.findViewById(id);
        this._$_findViewCache.put(id, found);
        return found;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops a later view from getting references to views of the destroyed
        // layout.
        _$_clearFindViewByIdCache();
        // bounce is still null if onViewCreated never ran, so the stop call is guarded.
        if (this.bounce != null) {
            this.bounce.stop();
        }
    }
}
