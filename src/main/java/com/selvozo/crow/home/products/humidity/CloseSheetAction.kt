/*
 * Dismisses the ordering dialog and is passed as the close callback to floorsContent.
 */
package com.selvozo.crow.home.products.humidity

class CloseSheetAction(private val fragment: HumidityOrderingDialogFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
    }
}
