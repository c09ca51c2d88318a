package app.chat.header

import android.view.View
import app.chat.AppDependencies
import app.navigation.showFragment
import app.user.api.UserProfileRequest
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import pb.Conversation

/** The header's "add friend": opens the other side's profile; one click at a time. */
class AddFriendClickActor(
    private val view: View,
    private val lockWhileHandling: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val fragment: SessionFragment,
    private val chat: Conversation.Chat
) : suspend (ActorScope<View>) -> Unit {
    override suspend fun invoke(scope: ActorScope<View>) {
        for (clicked in scope.channel) {
            fragment.navigator?.showFragment(AppDependencies.dependency.createUserProfile(UserProfileRequest(chat.user.userId)))
            delay(500)
            if (lockWhileHandling) view.isClickable = true
        }
    }
}
