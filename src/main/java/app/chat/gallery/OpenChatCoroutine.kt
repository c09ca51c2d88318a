/*
 * Suspend block that, after 50 ms, resets the navigator's stack to a gallery fragment for the
 * given chat.
 */
package app.chat.gallery

import cn.obderel.gps.feature.me.customerservice.ChatActivity
import kotlinx.coroutines.delay
import pb.Conversation

fun ChatActivity.openChat(chat: Conversation.Chat): suspend () -> Unit = {
    delay(50)
    with(getNavigator()) { resetToRoot(GalleryFragment.newInstance(chat)) }
}
