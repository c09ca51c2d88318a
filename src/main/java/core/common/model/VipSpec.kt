package core.common.model

import com.google.gson.annotations.SerializedName

/** A VIP product (plan) from the server config. */
data class VipSpec(
    @JvmField @SerializedName("product_id") val productId: String = "",
    @JvmField @SerializedName("title") val title: String? = null,
    @JvmField @SerializedName("price") val price: Double = 0.0,
    @JvmField @SerializedName("price_label") val priceLabel: String? = null,
    @JvmField @SerializedName("save_label") val saveLabel: String? = null,
    @JvmField @SerializedName("forsale_info") val forsaleInfo: String? = null,
    @JvmField @SerializedName("promoted") val promoted: Boolean = false,
    @JvmField @SerializedName("selected") val selected: Boolean = false
)
