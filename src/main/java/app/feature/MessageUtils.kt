package app.feature

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.util.toast
import com.blankj.utilcode.util.Utils

/** The app's short messages to the user (a toast; the icon is not shown by a plain toast). */
object MessageUtils {
    fun show(text: CharSequence?, long: Boolean? = false, @DrawableRes iconRes: Int? = null) = toast(text, long == true)

    fun show(@StringRes resId: Int, long: Boolean? = false, @DrawableRes iconRes: Int? = null) =
        show(Utils.getApp().getString(resId), long, iconRes)
}
