@file:JvmName("Toasts")

package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import app.model.parcel.StringParcelable
import com.blankj.utilcode.util.Utils

/** Shows [text] in a toast, from any thread. */
fun toast(text: CharSequence?, long: Boolean = false) {
    if (text.isNullOrEmpty()) return
    val show = { Toast.makeText(Utils.getApp(), text, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
}

fun toast(@StringRes resId: Int, long: Boolean = false) = toast(Utils.getApp().getString(resId), long)

/** Shows an error's message in a toast. */
@JvmName("showErrorOf")
fun showError(error: StringParcelable?, long: Boolean = false) = toast(error?.value ?: "操作失败，请稍后重试", long)

fun showError(message: String?) = toast(message ?: "操作失败，请稍后重试")

fun StringParcelable.showError() = showError(this, false)
