package app.chat.message

import androidx.lifecycle.MutableLiveData

/** Makes the message list's LiveData of the voice message playing (its id, or null). */
object PlayingIdLiveDataFactory : () -> MutableLiveData<String?> {
    override fun invoke(): MutableLiveData<String?> = MutableLiveData<String?>()
}
