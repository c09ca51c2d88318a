@file:JvmName("WebViews")

package core.common.ui.web

import android.content.Context
import android.webkit.SslErrorHandler
import androidx.appcompat.app.AlertDialog

/** Asks the user whether to go on to a page whose certificate did not pass the check. */
fun showSslErrorPrompt(context: Context, handler: SslErrorHandler) {
    AlertDialog.Builder(context)
        .setMessage("该网页的安全证书校验失败，是否继续访问？")
        .setPositiveButton("继续") { _, _ -> handler.proceed() }
        .setNegativeButton("取消") { _, _ -> handler.cancel() }
        .setOnCancelListener { handler.cancel() }
        .show()
}
