/*
 * Passes the received SMS code to the view model's saveEditedData.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

internal class SaveEditedDataAdapter(
    private val viewModel: PermanentUserDetailViewModel
) : (String) -> Unit {
    override fun invoke(code: String) { viewModel.saveEditedData(code) }
}
