/*
 * On any dialog button press, logs out through the hosting MainActivity, then pops the settings
 * fragment, both inside launchWithContext.
 */
package app.feature.me

import android.content.DialogInterface
import cn.obderel.gps.feature.MainActivity

class ConfirmClickListener(val fragment: AccountSettingFragment) : DialogInterface.OnClickListener {

	override fun onClick(dialogInterface: DialogInterface, which: Int) {
		fragment.launchWithContext {
			(fragment.activity as? MainActivity)?.setLogout()
			fragment.navigator?.popFragment(fragment)
		}
	}
}
