/*
 * Suspend block that closes the chat activity two seconds after being invoked.
 */
package app.chat.gallery

import cn.obderel.gps.feature.me.customerservice.ChatActivity
import kotlinx.coroutines.delay

fun ChatActivity.finishChat(): suspend () -> Unit = {
    delay(2000)
    finish()
}
