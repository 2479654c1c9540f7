package preferences

import com.selvozo.models.product.ProductType

/**
 * One product's live app settings: [liveAppMode] shows its live card on the home screen, and
 * [orderType] is how its list is grouped (0 average, 1 by room, 2 by floor).
 */
data class LiveAppSettings(
    val productType: ProductType,
    val liveAppMode: Boolean = false,
    val orderType: Int = 0,
)
