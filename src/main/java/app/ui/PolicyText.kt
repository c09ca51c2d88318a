package app.ui

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import app.core.ClickableLinkSpan
import app.core.OpenAgreementAction
import app.core.OpenPolicyAction
import app.navigation.NavigatorApi

/** [text] with its 《用户协议》 and 《隐私政策》 made links that open those pages. */
fun buildPolicyText(context: Context, color: Int, navigator: NavigatorApi?, text: String): CharSequence {
    val spannable = SpannableString(text)
    link(spannable, text, "《用户协议》", ClickableLinkSpan(color, false, false, OpenAgreementAction(context, 0, navigator, text), 6))
    link(spannable, text, "《隐私政策》", ClickableLinkSpan(color, false, false, OpenPolicyAction(context, 0, navigator, text), 6))
    return spannable
}

private fun link(spannable: SpannableString, text: String, name: String, span: ClickableLinkSpan) {
    val start = text.indexOf(name)
    if (start >= 0) spannable.setSpan(span, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** The theme's primary colour, the colour of links. */
fun primaryColor(activity: Activity): Int {
    val value = TypedValue()
    activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
    return value.data
}
