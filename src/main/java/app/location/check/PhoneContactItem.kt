package app.location.check

import com.airbnb.epoxy.EpoxyModelWithHolder
import cn.obderel.gps.R

/** A row of the contact list: the contact's name and number, and the button that picks the number. */
abstract class PhoneContactItem : EpoxyModelWithHolder<ContactViewHolder>() {

    @JvmField
    var contactName: String = ""

    @JvmField
    var contactPhone: String = ""

    @JvmField
    var callback: (() -> Any?)? = null

    override fun bind(holder: ContactViewHolder) {
        holder.contactNameView.text = contactName
        holder.phoneNumberView.text = contactPhone
        holder.addLocationButton.setOnClickListener { callback?.invoke() }
    }

    override fun getDefaultLayout(): Int = R.layout.item_phone_contact
}
