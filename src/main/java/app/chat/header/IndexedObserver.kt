package app.chat.header

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.obderel.gps.R

/** One of the header's state views: [index] 0 shows whether the other side is online, 1 what they are doing. */
class IndexedObserver(private val index: Int, private val fragment: SessionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> (fragment.findViewCached(R.id.onlineState) as? TextView)?.setText(
                if (value == true) R.string.chat_online else R.string.chat_offline
            )
            else -> (fragment.findViewCached(R.id.status) as? TextView)?.let {
                it.text = value as? String
                it.visibility = if (value == null) View.GONE else View.VISIBLE
            }
        }
    }
}
