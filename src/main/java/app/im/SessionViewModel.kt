package app.im

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pb.Conversation

/** The header of the open chat: the other side's name, whether they are online, and what they are doing. */
class SessionViewModel : ViewModel() {
    @JvmField
    val titleLiveData = MutableLiveData<String?>()

    @JvmField
    val onlineLiveData = MutableLiveData<Boolean>(false)

    /** "typing…" while the other side types, else null. */
    @JvmField
    val statusLiveData = MutableLiveData<String?>()

    /** Shows [chat]'s other side. */
    fun update(chat: Conversation.Chat) {
        titleLiveData.value = chat.user.nickname
        onlineLiveData.value = chat.user.online
    }
}
