package app.chat.header

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.obderel.gps.R

/** While the other side types, the header's title says so; then it shows their name again. */
class UserNameObserver(private val fragment: SessionFragment) : Observer<String?> {
    override fun onChanged(status: String?) {
        val title = fragment.findViewCached(R.id.title) as? TextView ?: return
        title.text = status ?: fragment.getViewModel().titleLiveData.value ?: fragment.chat.user.nickname
    }
}
