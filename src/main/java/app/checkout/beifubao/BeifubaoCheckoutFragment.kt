package app.checkout.beifubao

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.widget.ContentLoadingProgressBar
import app.util.toast
import cn.obderel.gps.R
import com.google.android.material.appbar.MaterialToolbar
import core.common.ui.web.ToolbarWebChromeClient
import core.common.ui.web.WebDialogFragment

/**
 * The Beifubao checkout page of an order. Beifubao accepts the page only with the Referer the server
 * gave, so every page of the checkout is loaded with it; other schemes (the WeChat app) are handed to
 * the system. The page reports the result through `AppBridge.finish(code)`.
 */
class BeifubaoCheckoutFragment : WebDialogFragment() {

    private val referrer: String?
        get() = arguments?.getString(KEY_REFERRER)

    override fun getLayoutId(): Int = R.layout.web_page_fragment

    override fun setupWindow(window: Window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setupWebView() {
        val webView = `_$_findCachedViewById`(R.id.webView) as WebView
        webView.webChromeClient = ToolbarWebChromeClient(
            `_$_findCachedViewById`(R.id.toolBar) as MaterialToolbar?,
            getHostActivity(),
            `_$_findCachedViewById`(R.id.progressBar) as ContentLoadingProgressBar?
        )
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                open(view, request.url.toString())
                return true
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                open(view, url)
                return true
            }
        }
        configureSettings(webView.settings)
    }

    override fun loadUrl(url: String?) {
        val webView = `_$_findCachedViewById`(R.id.webView) as WebView? ?: return
        if (url != null) open(webView, url)
    }

    private fun open(webView: WebView, url: String) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            webView.loadUrl(url, referrer?.let { mapOf("Referer" to it) } ?: emptyMap())
        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                toast("未安装微信")
            }
        }
    }

    companion object {
        private const val KEY_REFERRER = "referrer"

        fun newInstance(url: String, referrer: String?, title: String?): BeifubaoCheckoutFragment =
            BeifubaoCheckoutFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_URL, url)
                    putString(KEY_REFERRER, referrer)
                    putString(KEY_TITLE, title)
                }
            }
    }
}
