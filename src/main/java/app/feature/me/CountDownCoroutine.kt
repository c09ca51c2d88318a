/*
 * Runs a countdown on the login fragment's SMS-code button: it disables the button, shows the
 * remaining seconds once per second, then re-enables it with the retry text.
 */
package app.feature.me

import android.content.Context
import android.widget.Button
import cn.obderel.gps.R
import app.ids.ViewIds
import app.util.isAlive
import kotlinx.coroutines.delay

class CountDownCoroutine(private val fragment: MobileLoginFragment,private val loops: Int) {
    suspend fun invoke(context: Context) {
            fragment.run {
                view?.findViewById<Button>(ViewIds.getSmsCode)?.isEnabled = false
                for (index in 0 until loops) {
                    // The countdown returns at once when the fragment is no longer alive, which
                    // also skips the re-enable and retry-text steps below.
                    if (isAlive()) {
                        // For example, with loops = 3 the button reads 3s, 2s and then 1s, each
                        // shown for about one second.
                        view?.findViewById<Button>(ViewIds.getSmsCode)?.text =
                                "${loops - index}s"
                    } else return
                    delay(1000)
                }
                view?.findViewById<Button>(ViewIds.getSmsCode)?.isEnabled = true
                view?.findViewById<Button>(ViewIds.getSmsCode)?.text =
                        context.getString(R.string.get_again)
            }
        }
}
