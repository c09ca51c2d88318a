/*
 * Non-cancelable dialog fragment that shows a progress message. Companion.show builds an instance
 * whose "msg" argument is the default loading string, shows it through the navigator and stores
 * the navigator's tag for it in the static currentTag. Companion.hide finds the fragment by that
 * tag and pops it, and onDismiss clears the tag. The message is read lazily from the arguments and
 * put into the msgText view in onViewCreated, through a per-instance view cache that onDestroyView
 * clears. Because currentTag is a single static field, only the most recently shown dialog is
 * tracked.
 */
package app.dialog;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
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
    /**
     * Tag of the last dialog shown via show. It is null or empty when none was shown or the last
     * one was dismissed, and hide then only logs.
     */
    public static String currentTag;
    /**
     * Views keyed by id. It is created on the first lookup in onViewCreated and emptied when the
     * view is destroyed.
     */
    public HashMap _$_findViewCache;
    public final int layoutResId = R.layout.dialog_disconnecting_process;
    /**
     * Evaluated on the first getValue in onViewCreated, after newInstance has stored "msg" in the
     * arguments.
     */
    public final kotlin.Lazy messageLazy = LazyKt.lazy(new MessageArgument());
    public final int themeResId = R.style.AppDialog;

    /* Reads the "msg" argument lazily. */
    public final class MessageArgument extends Lambda implements Function0 {

        public MessageArgument() {
            super(0);
        }

        @Override
        public final String invoke() {
            // requireArguments throws if no bundle was set, and a missing "msg" key ends in the
            // NullPointerException below.
            String message = requireArguments().getString("msg");
            if (message != null) {
                return message;
            }
            throw new NullPointerException();
        }
    }

    public static final class Companion {

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final LoadingDialogFragment newInstance(String message) {
            if (message != null) {
                LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
                // An existing bundle is reused so any keys already in it are kept; a fresh
                // instance normally has none, so a new one is made.
                Bundle arguments = loadingDialogFragment.getArguments();
                if (arguments == null) {
                    arguments = new Bundle();
                }
                arguments.putString("msg", message);
                loadingDialogFragment.setArguments(arguments);
                return loadingDialogFragment;
            }
            throw new NullPointerException("msg");
        }

        public final void hide(NavigatorApi navigator) {
            if (navigator == null) {
                throw new NullPointerException("navigator");
            }
            String tag = LoadingDialogFragment.currentTag;
            // If nothing is tracked, it logs whether the navigator still holds a
            // LoadingDialogFragment of any tag, then returns without popping.
            if (tag == null || tag.length() == 0) {
                Log.i("LOADING", new StringBuilder("loading dialog not found. has=").append(navigator.hasFragment(LoadingDialogFragment.class)).toString());
                return;
            }
            Fragment fragment = navigator.findFragmentByTag(LoadingDialogFragment.currentTag);
            // If the tag no longer resolves to a fragment, nothing is popped and currentTag is
            // left unchanged.
            if (fragment != null) {
                navigator.popFragment(fragment);
                Log.i("LOADING", "hide loading dialog");
            }
        }

        public final LoadingDialogFragment show(NavigatorApi navigator) {
            String message = Utils.getApp().getString(R.string.default_loading_msg);
            Intrinsics.checkNotNullExpressionValue(message, "Utils.getApp().getString\u2026ring.default_loading_msg)");
            LoadingDialogFragment loadingDialogFragment = newInstance(message);
            navigator.showDialog(loadingDialogFragment, false, null);
            // The tag is read after showDialog so it refers to this instance. A second show
            // overwrites it, and hide then reaches only the newer dialog.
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
            // Clearing the shared tag makes a later hide log and return instead of looking up a
            // fragment that is gone.
            currentTag = null;
            return;
        }
        throw new NullPointerException("dialog");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            // With both cancel paths off, neither back nor an outside touch closes the dialog, so
            // it stays until it is popped.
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
            // On a miss it searches the root view and caches the result; a null result is stored
            // too, so the search repeats next time.
            if (cachedView == null) {
                View rootView = getView();
                if (rootView != null) {
                    cachedView = rootView.findViewById(msgText);
                    this._$_findViewCache.put(Integer.valueOf(msgText), cachedView);
                }
            }
            TextView textView = (TextView) cachedView;
            // Throws if the layout has no msgText view.
            Intrinsics.checkNotNullExpressionValue(textView, "msgText");
            textView.setText((String) this.messageLazy.getValue());
            return;
        }
        throw new NullPointerException("view");
    }
}
