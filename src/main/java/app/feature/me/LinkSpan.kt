/*
 * Turns spanned text into a tap target that logs out through the hosting MainActivity and then
 * pops the destruct-account fragment inside launchWithContext.
 */
package app.feature.me

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import cn.obderel.gps.feature.MainActivity

class LinkSpan(
	val fragment: DestructAccountFragment,
	context: Context,
	text: String
) : ClickableSpan() {

	override fun onClick(widget: View) {
		fragment.launchWithContext {
			(fragment.activity as? MainActivity)?.setLogout()
			fragment.navigator?.popFragment(fragment)
		}
	}
}
