package app.chat.message.model

import android.view.View
import android.widget.TextView
import cn.obderel.gps.R
import com.airbnb.epoxy.EpoxyModelWithHolder

/** A line of the system's in the middle of the list (a notice, a recalled message). */
abstract class EpoxyBaseModel : EpoxyModelWithHolder<EpoxyBaseModel.EpoxyHolder>() {
    @JvmField
    var contentText: String? = null

    fun text(text: String?) = apply { onMutation(); contentText = text }

    override fun getDefaultLayout(): Int = R.layout.item_message_system

    override fun bind(holder: EpoxyHolder) {
        holder.text.text = contentText
    }

    class EpoxyHolder : com.airbnb.epoxy.EpoxyHolder() {
        lateinit var text: TextView

        override fun bindView(itemView: View) {
            text = itemView.findViewById(R.id.msgText)
        }
    }
}
