package app.alert.epoxy

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import cn.obderel.gps.R

/** A person I care for in the alert centre: avatar, name and the button that opens their alert places. */
abstract class SelectCareUserItem : EpoxyModelWithHolder<SelectCareUserHolder>() {

    @JvmField
    var name: String? = null

    @JvmField
    var avatarUrl: String? = null

    @JvmField
    var clickListener: Function0<*>? = null

    override fun bind(holder: SelectCareUserHolder) {
        Glide.with(holder.avatarView).load(avatarUrl).circleCrop().into(holder.avatarView)
        holder.nameView.text = name ?: ""
        holder.setAlertButton.setOnClickListener { clickListener?.invoke() }
    }

    override fun getDefaultLayout(): Int = R.layout.item_select_care_user
}
