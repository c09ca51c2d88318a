package app.chat.message.model

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import cn.obderel.gps.R
import com.bumptech.glide.Glide

/**
 * The views of a message row (layouts item_chat_message_send / _receive): the sender's avatar and VIP
 * mark, and a bubble whose parts each kind of message shows as it needs ([showOnly]).
 */
open class MessageHolder : EpoxyHolder() {
    lateinit var itemView: View
    lateinit var avatar: ImageView
    lateinit var vipTag: View
    lateinit var content: View
    lateinit var nickname: TextView
    lateinit var text: TextView
    lateinit var image: ImageView
    lateinit var desc: TextView
    lateinit var count: TextView
    lateinit var agree: Button
    lateinit var callState: TextView
    lateinit var voice: TextView
    lateinit var read: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
        avatar = itemView.findViewById(R.id.avatar)
        vipTag = itemView.findViewById(R.id.vipTag)
        content = itemView.findViewById(R.id.content)
        nickname = itemView.findViewById(R.id.nickname)
        text = itemView.findViewById(R.id.text)
        image = itemView.findViewById(R.id.image)
        desc = itemView.findViewById(R.id.desc)
        count = itemView.findViewById(R.id.count)
        agree = itemView.findViewById(R.id.agree)
        callState = itemView.findViewById(R.id.callState)
        voice = itemView.findViewById(R.id.voice)
        read = itemView.findViewById(R.id.read)
    }

    /** Shows [parts] of the bubble and hides the others. */
    fun showOnly(vararg parts: View) {
        listOf(nickname, text, image, desc, count, agree, callState, voice, read).forEach {
            it.visibility = if (it in parts) View.VISIBLE else View.GONE
        }
    }

    /** The sender's avatar, their VIP mark ([vip]), and the taps on the avatar and on the bubble. */
    fun bindSender(
        avatarUrl: String?, vip: Boolean,
        onAvatarClick: ((View) -> Any?)?, onContentClick: ((View) -> Any?)?, onContentLongClick: ((View) -> Boolean?)?
    ) {
        Glide.with(avatar).load(avatarUrl).placeholder(R.drawable.chat_avatar_default).circleCrop().into(avatar)
        vipTag.visibility = if (vip) View.VISIBLE else View.GONE
        avatar.setOnClickListener(onAvatarClick?.let { click -> View.OnClickListener { click(it) } })
        content.setOnClickListener(onContentClick?.let { click -> View.OnClickListener { click(it) } })
        content.setOnLongClickListener(onContentLongClick?.let { click -> View.OnLongClickListener { click(it) == true } })
    }

    /** Loads [url] into [view]. */
    fun load(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }
}
