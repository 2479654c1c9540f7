/*
 * Dismisses the ordering dialog and is passed as the dismiss callback to roomsContent.
 */
package com.selvozo.crow.home.products.humidity

class DismissSheetAction(private val fragment: HumidityOrderingDialogFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
    }
}
