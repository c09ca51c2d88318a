package app.checkout.beifubao

import com.google.gson.annotations.SerializedName

/** The Beifubao checkout page for an order, and the Referer it must be opened with. */
data class BeifubaoCheckoutInfo(
    @SerializedName("url") val url: String = "",
    @SerializedName("referer") val referer: String? = null
)
