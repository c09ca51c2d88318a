package app.chat.message

import android.content.Context
import android.util.Log

/** Told how many gifts were sent from a gift request. */
class GiftSendCallback(private val context: Context) : (Int) -> Unit {
    override fun invoke(count: Int) {
        Log.d("IM/GIFT", "sent $count gift(s) from ${context.javaClass.simpleName}")
    }
}
