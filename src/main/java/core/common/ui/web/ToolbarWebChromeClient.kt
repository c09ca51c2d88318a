package core.common.ui.web

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.widget.ContentLoadingProgressBar
import com.google.android.material.appbar.MaterialToolbar

/**
 * Shows a web page's loading progress in [progressBar] and its title in [toolbar] (unless the page
 * was opened with one); the toolbar's back arrow goes back in [hostActivity].
 */
class ToolbarWebChromeClient(
    private val toolbar: MaterialToolbar?,
    private val hostActivity: Activity?,
    private val progressBar: ContentLoadingProgressBar?
) : WebChromeClient() {

    init {
        toolbar?.setNavigationOnClickListener { hostActivity?.onBackPressed() }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progressBar?.progress = newProgress
        if (newProgress >= 100) progressBar?.hide() else progressBar?.show()
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        if (toolbar != null && toolbar.title.isNullOrEmpty() && !title.isNullOrEmpty()) {
            toolbar.title = title
        }
    }
}
