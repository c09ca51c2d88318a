package app.chat.message.model

/** A "Hi" (or the answer to one) with the sender's name; a tap shows the sender. */
class HiMessageItem : ChatItemModel() {
    private var nickname: String? = null
    private var text: String? = null
    private var onClick: (() -> Any?)? = null

    fun nickname(nickname: String?) = apply { beginUpdate(); this.nickname = nickname }

    fun text(text: String?) = apply { beginUpdate(); this.text = text }

    fun onClick(listener: () -> Any?) = apply { beginUpdate(); onClick = listener }

    override fun content() = listOf(nickname, text)

    override fun bind(holder: MessageHolder) {
        holder.bindSender(avatarUrl, isRead, null, onClick?.let { click -> { _ -> click() } }, null)
        holder.showOnly(holder.nickname, holder.text)
        holder.nickname.text = nickname
        holder.text.text = text
    }
}
