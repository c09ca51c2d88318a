package app.chat.message.model

import android.view.View

/** A place: its description and map picture. */
class LocationMessageItem : ChatItemModel() {
    private var desc: String? = null
    private var mapImageUrl: String? = null
    private var onAvatarClick: ((View) -> Any?)? = null
    private var onLongClick: ((View) -> Boolean?)? = null
    private var onClick: (() -> Any?)? = null

    fun desc(desc: String?) = apply { beginUpdate(); this.desc = desc }

    fun mapImageUrl(url: String?) = apply { beginUpdate(); mapImageUrl = url }

    /** A tap on the avatar. */
    fun onAvatarClick(listener: (View) -> Any?) = apply { beginUpdate(); onAvatarClick = listener }

    fun onLongClick(listener: (View) -> Boolean?) = apply { beginUpdate(); onLongClick = listener }

    /** A tap on the place. */
    fun onClick(listener: () -> Any?) = apply { beginUpdate(); onClick = listener }

    override fun content() = listOf(desc, mapImageUrl)

    override fun bind(holder: MessageHolder) {
        holder.bindSender(avatarUrl, isRead, onAvatarClick, onClick?.let { click -> { _ -> click() } }, onLongClick)
        holder.showOnly(holder.image, holder.desc)
        holder.load(holder.image, mapImageUrl)
        holder.desc.text = desc
    }
}
