/*
 * WebView client for WebPageFragment that routes every navigation through
 * WebPageFragment.loadUrlOrOpenExternal and reports it as handled, so the WebView never follows a
 * link by itself. That helper loads http and https pages and sends other schemes to the system.
 * SSL errors are handed, with their handler, to a shared prompt.
 */
package app.payment.alipay;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import core.common.ui.web.WebViews;

public final class WebPageClient extends WebViewClient {
    public final Context context;
    public final WebPageFragment fragment;

    public WebPageClient(WebPageFragment webPageFragment, Context context) {
        super();
        this.fragment = webPageFragment;
        this.context = context;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        WebViews.showSslErrorPrompt(this.context, sslErrorHandler);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // A null request becomes the string "null". Lacking an http prefix, it is then sent to the
        // system as an external link.
        String url = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        WebPageFragment.loadUrlOrOpenExternal(this.fragment, url, webView);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // This String overload throws on a null view or url instead of loading anything.
        if (webView == null) {
            throw new NullPointerException("view");
        } else if (url != null) {
            WebPageFragment.loadUrlOrOpenExternal(this.fragment, url, webView);
            return true;
        } else {
            throw new NullPointerException("url");
        }
    }
}
