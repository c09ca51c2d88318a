package app.alert.epoxy

import com.airbnb.epoxy.EpoxyModelWithHolder
import cn.obderel.gps.R

/** The last row of a person's places: the button that adds a place. */
abstract class AddAlertLocationItem : EpoxyModelWithHolder<AddAlertLocationHolder>() {

    @JvmField
    var clickListener: (() -> Unit)? = null

    override fun bind(holder: AddAlertLocationHolder) {
        holder.addAlertLocationButton.setOnClickListener { clickListener?.invoke() }
    }

    override fun getDefaultLayout(): Int = R.layout.item_add_alert_location
}
