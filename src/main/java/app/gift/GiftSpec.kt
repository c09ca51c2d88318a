package app.gift

import com.google.gson.annotations.SerializedName

/** A gift the chat can show or send: gift messages name it by [id]. */
data class GiftSpec(
    @SerializedName("id") @JvmField val id: String = "",
    @SerializedName("name") @JvmField val name: String = "",
    @SerializedName("image") @JvmField val image: String = ""
)

/** The gifts the app's configuration offers: it lists none (the app's chat is customer service only). */
val lib.settings.Settings.gifts: List<GiftSpec>?
    get() = null
