/*
 * Callback that asks the fragment's view model to refresh.
 */
package com.selvozo.crow.home.products.temperatures

internal class RetryLambda(private val fragment: TemperatureFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refresh()
    }
}
