package core.common.ui.web

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import app.navigation.BaseDialogFragment
import app.navigation.ResultPage
import cn.obderel.gps.R

/** What a web page handed back when it closed itself: the result [code] the page reports. */
data class WebPageResult(val code: Int)

/**
 * Base of the app's web pages, shown in the page container or as a dialog. The subclass sets up its
 * WebView and, as a dialog, its window; the page loads the "url" argument. The page may close
 * itself from JavaScript with `AppBridge.finish(code)`, which hands [WebPageResult] to the awaiting
 * caller; leaving it by back hands back nothing.
 */
abstract class WebDialogFragment : BaseDialogFragment(), ResultPage<WebPageResult> {

    abstract fun getLayoutId(): Int

    override val layoutResId: Int
        get() = getLayoutId()

    /** Sizes and places the dialog's window; called only when the page shows as a dialog. */
    abstract override fun setupWindow(window: Window)

    /** Gives the WebView its clients and settings. */
    abstract fun setupWebView()

    abstract fun loadUrl(url: String?)

    open fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    fun getHostActivity(): Activity? = activity

    /** What checkout pages need: JavaScript and DOM storage. */
    fun configureSettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString(KEY_TITLE)?.let { title ->
            (`_$_findCachedViewById`(R.id.toolBar) as? Toolbar)?.title = title
        }
        setupWebView()
        (`_$_findCachedViewById`(R.id.webView) as? WebView)?.addJavascriptInterface(ResultBridge(), "AppBridge")
        loadUrl(arguments?.getString(KEY_URL))
    }

    override fun onDestroyView() {
        (`_$_findCachedViewById`(R.id.webView) as? WebView)?.removeJavascriptInterface("AppBridge")
        super.onDestroyView()
    }

    private inner class ResultBridge {
        @JavascriptInterface
        fun finish(code: Int) {
            Handler(Looper.getMainLooper()).post {
                if (isAdded) navigator?.popFragmentWithResult(this@WebDialogFragment, WebPageResult(code))
            }
        }
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
    }
}
