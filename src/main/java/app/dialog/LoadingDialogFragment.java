package app.dialog;

import a0.t.c.i;
import a0.t.c.j;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import app.navigation.BaseDialogFragment;
import app.navigation.NavigatorApi;

import cn.obderel.gps.R;
import com.blankj.utilcode.util.Utils;

public final class LoadingDialogFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    public static String currentTag;
    public HashMap _$_findViewCache;
    public final int layoutResId = R.layout.dialog_disconnecting_process;
    public final kotlin.Lazy message$delegate = x.h.a.b.c.o.a.m1(new MessageArgument());
    public final int themeResId = R.style.AppDialog;

    /* Reads the "msg" argument lazily. */
    public final class MessageArgument extends j implements a0.t.b.a {

        public MessageArgument() {
            super(0);
        }

        @Override
        public final String invoke() {
            Companion companion = LoadingDialogFragment.Companion;
            String string = requireArguments().getString("msg");
            if (string != null) {
                return string;
            }
            i.g();
            throw null;
        }
    }

    public static final class Companion {

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final LoadingDialogFragment newInstance(String str) {
            if (str != null) {
                LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
                Bundle arguments = loadingDialogFragment.getArguments();
                if (arguments == null) {
                    arguments = new Bundle();
                }
                arguments.putString("msg", str);
                loadingDialogFragment.setArguments(arguments);
                return loadingDialogFragment;
            }
            i.h("msg");
            throw null;
        }

        public final void hide(NavigatorApi navigator) {
            if (navigator == null) {
                i.h("navigator");
                throw null;
            }
            String tag = LoadingDialogFragment.currentTag;
            if (tag == null || tag.length() == 0) {
                Log.i("LOADING", x.b.a.a.a.r("loading dialog not found. has=").append(navigator.hasFragment(LoadingDialogFragment.class)).toString());
                return;
            }
            Fragment fragment = navigator.findFragmentByTag(LoadingDialogFragment.currentTag);
            if (fragment != null) {
                navigator.popFragment(fragment);
                Log.i("LOADING", "hide loading dialog");
            }
        }

        public final LoadingDialogFragment show(NavigatorApi navigator) {
            String string = Utils.getApp().getString(R.string.default_loading_msg);
            i.c(string, "Utils.getApp().getString\u2026ring.default_loading_msg)");
            LoadingDialogFragment loadingDialogFragment = newInstance(string);
            navigator.showDialog(loadingDialogFragment, false, null);
            LoadingDialogFragment.currentTag = navigator.tagOf(loadingDialogFragment);
            return loadingDialogFragment;
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    public int getThemeResId() {
        return this.themeResId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialogInterface != null) {
            super.onDismiss(dialogInterface);
            currentTag = null;
            return;
        }
        i.h("dialog");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            setCancelable(false);
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
            }
            // Look up the message view through the view cache
            int msgText = R.id.msgText;
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }
            View cachedView = (View) this._$_findViewCache.get(Integer.valueOf(msgText));
            if (cachedView == null) {
                View rootView = getView();
                if (rootView != null) {
                    cachedView = rootView.findViewById(msgText);
                    this._$_findViewCache.put(Integer.valueOf(msgText), cachedView);
                }
            }
            TextView textView = (TextView) cachedView;
            i.c(textView, "msgText");
            textView.setText((String) this.message$delegate.getValue());
            return;
        }
        i.h("view");
        throw null;
    }
}
