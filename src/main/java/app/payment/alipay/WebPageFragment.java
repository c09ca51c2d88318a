/*
 * Full-screen web dialog that shows a page and sends non-web links to the system. newInstance puts
 * the url and title into the arguments, and the url is read from them lazily, once. setupWebView
 * attaches a toolbar chrome client and WebPageClient and enables JavaScript. When a link is opened
 * externally, openingExternal is set; the next onResume clears it and loads the starting url
 * again, so coming back from the other app restarts the page. Child views come from a per-id cache
 * that onDestroyView clears, and the dialog ignores back and outside-touch cancelling.
 */
package app.payment.alipay;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;

import cn.obderel.gps.R;
import app.ids.ViewIds;

import com.google.android.material.appbar.MaterialToolbar;

import core.common.ui.web.ToolbarWebChromeClient;
import core.common.ui.web.WebDialogFragment;

import java.util.HashMap;

import app.util.Toasts;


public final class WebPageFragment extends WebDialogFragment {
    private static final String TAG = "WEB";
    public static final Companion companion = new Companion(null);
    public HashMap viewCache;
    /**
     * Set just before an external intent starts and cleared by the next onResume, which then
     * reloads lazyUrl.
     */
    public boolean openingExternal;
    /**
     * Resolved on first access and then fixed, so arguments must be set before that first read;
     * later argument changes are not seen.
     */
    public final kotlin.Lazy lazyUrl;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    /** The page of {@code url}; {@code title} (may be null) shows in the toolbar until the page has its own. */
    public static WebPageFragment newInstance(String url, String title) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_URL, url);
        arguments.putString(KEY_TITLE, title);
        WebPageFragment fragment = new WebPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public WebPageFragment() {
        final class UrlProvider extends Lambda implements Function0 {
            UrlProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // With a default, getString returns "" when the key is missing or null, so the
                // lazy value is never null.
                String url = WebPageFragment.this.requireArguments().getString("url", "");
                Intrinsics.checkNotNullExpressionValue(url, "requireArguments().getString(KEY_URL, \"\")");
                return url;
            }
        }
        this.lazyUrl = LazyKt.lazy(new UrlProvider());
    }

    // web pages load in place; other schemes (e.g. the payment app) are handed to the system
    public static final boolean loadUrlOrOpenExternal(WebPageFragment fragment, String url, WebView webView) {
        if (fragment == null) {
            throw new NullPointerException("fragment");
        }
        String message = "load page " + url;
        if (message != null) {
            Log.d(TAG, message.toString());
        }
        if (url.startsWith("http:") || url.startsWith("https:")) {
            // With a null WebView a web url is skipped, yet true is still returned.
            if (webView != null) {
                webView.loadUrl(url);
            }
        } else {
            try {
                try {
                    // The flag is set before startActivity, so it stays true even when no app
                    // takes the link. The next onResume then reloads the page anyway.
                    fragment.openingExternal = true;
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException notInstalled) {
                    // No handler for the scheme shows a toast. Other exceptions are printed and
                    // swallowed, and the outer catch swallows any Throwable left.
                    Toasts.toast(R.string.error_alipay_not_installed, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable ignored) {
            }
        }
        // Always true; WebPageClient returns its own true after calling this.
        return true;
    }

    @Override
    public void setupWindow(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        Intrinsics.checkNotNullExpressionValue(attributes, "window.attributes");
        // Bottom gravity with MATCH_PARENT width and height makes the dialog fill the window.
        // setAttributes is what applies the changed fields.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    @Override
    public void setupWebView() {
        // Requires the fragment's view to exist; a null lookup here would throw on
        // setWebChromeClient.
        WebView webView = (WebView) _$_findCachedViewById(ViewIds.webView);
        webView.setWebChromeClient(new ToolbarWebChromeClient((MaterialToolbar) _$_findCachedViewById(ViewIds.toolBar), getHostActivity(), (ContentLoadingProgressBar) _$_findCachedViewById(ViewIds.progressBar)));
        Context context = webView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        webView.setWebViewClient(new WebPageClient(this, context));
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled before configureSettings receives the same settings object.
        settings.setJavaScriptEnabled(true);
        Intrinsics.checkNotNullExpressionValue(settings, "this");
        configureSettings(settings);
    }

    @Override
    public void loadUrl(String url) {
        WebView webView;
        // A null url, or no view yet or any more, makes this a no-op.
        if (url != null && (webView = (WebView) _$_findCachedViewById(ViewIds.webView)) != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Like VipSpecView's cache, but searched under getView(). Before the view exists it
        // returns null without caching, and a null findViewById result is cached but searched
        // again on each call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_page_fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops references to the destroyed hierarchy, so a recreated view is
        // looked up afresh instead of returning old views.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after an external launch reloads, and the flag is cleared first so
        // later resumes keep the page. If the fragment is detached, the flag is still cleared but
        // nothing reloads.
        if (this.openingExternal) {
            this.openingExternal = false;
            Context context = getContext();
            if (context != null) {
                Intrinsics.checkNotNullExpressionValue(context, "it");
                new LoadUrlCallback().invoke();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // A null view throws. Otherwise the back key and outside touches no longer cancel the
        // dialog.
        if (view != null) {
            super.onViewCreated(view, bundle);
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                return;
            }
            return;
        }
        throw new NullPointerException("view");
    }

    /**
     * Loads lazyUrl into the current WebView, if there is one. The url is never null because the
     * provider defaults to "", and an empty url is still passed to loadUrl.
     */
    public final class LoadUrlCallback extends Lambda implements Function0 {
        LoadUrlCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            String url = (String) WebPageFragment.this.lazyUrl.getValue();
            if (url != null) {
                WebView webView = (WebView) WebPageFragment.this._$_findCachedViewById(ViewIds.webView);
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }
            return Unit.INSTANCE;
        }
    }
}
