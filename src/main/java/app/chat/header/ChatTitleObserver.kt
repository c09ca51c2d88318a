package app.chat.header

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.obderel.gps.R
import pb.Conversation

/** Shows the chat's title in the header; the other side's nickname when there is none. */
class ChatTitleObserver(private val fragment: SessionFragment, private val chat: Conversation.Chat) : Observer<String?> {
    override fun onChanged(title: String?) {
        (fragment.findViewCached(R.id.title) as? TextView)?.text = title?.takeIf { it.isNotEmpty() } ?: chat.user.nickname
    }
}
