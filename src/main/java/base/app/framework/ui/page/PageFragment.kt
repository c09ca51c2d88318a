package base.app.framework.ui.page

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import app.navigation.BaseDialogFragment
import cn.obderel.gps.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * A web page (agreement, privacy policy, help, tutorial) shown full screen over the app:
 * a toolbar with the page's title, the load progress and the page itself.
 */
class PageFragment : BaseDialogFragment() {

    override val layoutResId: Int = R.layout.web_page_dialog

    override val themeResId: Int = R.style.WebPageDialog

    private val url: String? get() = arguments?.getString(KEY_URL)

    private val title: String? get() = arguments?.getString(KEY_TITLE)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val webView = view.findViewById<WebView>(R.id.webView)
        toolbar.title = title
        toolbar.setNavigationOnClickListener { navigator?.popFragment(this) ?: dismiss() }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                if (title.isNullOrEmpty()) toolbar.title = pageTitle
            }
        }
        url?.takeIf { it.isNotEmpty() }?.let { webView.loadUrl(it) }
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        /** The page of [url], titled [title] (the page's own title when null). */
        @JvmStatic
        fun pageOf(url: String?, title: String?): PageFragment =
            PageFragment().apply { arguments = bundleOf(KEY_URL to url, KEY_TITLE to title) }
    }
}
