/*
 * Fragment result listener that ignores the key and bundle and only refreshes the view model.
 */
package com.selvozo.crow.home.products.temperatures

import android.os.Bundle

internal class RetryResultListener(private val fragment: TemperatureFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        fragment.viewModel.refresh()
    }
}
