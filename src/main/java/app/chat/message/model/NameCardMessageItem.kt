package app.chat.message.model

import android.view.View

/** A user's card: their avatar and description. */
class NameCardMessageItem : ChatItemModel() {
    private var desc: String? = null
    private var cardAvatarUrl: String? = null
    private var onAvatarClick: ((View) -> Any?)? = null
    private var onLongClick: ((View) -> Boolean?)? = null

    fun desc(desc: String?) = apply { beginUpdate(); this.desc = desc }

    fun cardAvatarUrl(url: String?) = apply { beginUpdate(); cardAvatarUrl = url }

    /** A tap on the avatar. */
    fun onAvatarClick(listener: (View) -> Any?) = apply { beginUpdate(); onAvatarClick = listener }

    fun onLongClick(listener: (View) -> Boolean?) = apply { beginUpdate(); onLongClick = listener }

    override fun content() = listOf(desc, cardAvatarUrl)

    override fun bind(holder: MessageHolder) {
        holder.bindSender(avatarUrl, isRead, onAvatarClick, null, onLongClick)
        holder.showOnly(holder.image, holder.desc)
        holder.load(holder.image, cardAvatarUrl)
        holder.desc.text = desc
    }
}
