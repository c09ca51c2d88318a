package app.chat.sender

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.im.ImViewModel
import app.model.parcel.ApiResult
import app.util.showError
import kotlinx.coroutines.launch
import pb.Conversation

/** Recalls my [message] in [chat]; [onRecalled] runs once the server has taken it back. */
fun sendRecallMessage(
    context: Context,
    chat: Conversation.Chat,
    imViewModel: ImViewModel,
    message: Conversation.ChatMessage,
    onRecalled: () -> Any?
) {
    imViewModel.viewModelScope.launch {
        when (val result = imViewModel.recallMessage(chat, message)) {
            is ApiResult.ApiSuccess -> onRecalled()
            is ApiResult.ApiFailure -> showError(result.error)
        }
    }
}
