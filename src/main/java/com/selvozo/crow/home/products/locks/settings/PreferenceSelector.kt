package com.selvozo.crow.home.products.locks.settings

import preferences.ProductSettings

/**
 * Passes the setting through unchanged, including null.
 */
object PreferenceSelector : (ProductSettings) -> Any? {
    override fun invoke(settings: ProductSettings) =
        settings.setting
}
