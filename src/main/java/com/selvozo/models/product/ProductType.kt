package com.selvozo.models.product

import com.selvozo.models.Smartplug

/**
 * What a panel offers on the home screen, one entry a product. Lock and SmartPlug carry what the
 * panel has of them; the apps of the app itself (people, settings) are [AppType]s.
 */
sealed class ProductType {
    data object Temperature : ProductType()
    data object Humidity : ProductType()
    data object Magnets : ProductType()
    data object Photo : ProductType()
    data object Video : ProductType()
    data object History : ProductType()
    data object Automations : ProductType()

    /** The panel's locks; [hasAdminRights] when the user may change the lock settings. */
    data class Lock(
        val locks: List<com.selvozo.models.Lock>,
        val hasAdminRights: Boolean,
    ) : ProductType()

    data class SmartPlug(val smartplugs: List<Smartplug>) : ProductType()
}
