/*
 * Fetches smart plug status through the legacy repository and applies it to every smart plug item
 * in the plugs panel, or marks each one with an error on failure.
 */
package app.panel3

import app.binding.ProductListsBinding
import result.ApiResult
import com.selvozo.tc.ui.panel.ProductLists
import ui.products.SmartplugItem

suspend fun PlugStatusContinuation(lists: ProductLists, binding: ProductListsBinding) {
    val legacyRepository = lists.legacyPanelRepository

    val result = legacyRepository.api.getSmartPlugStatus()

    // The context is checked after the request returns, so a screen that has gone away while
    // waiting gets no update.
    if (lists.context == null) return

    val plugs = binding.plugsPanel.getItems().filterIsInstance<SmartplugItem>()

    when (result) {
        is ApiResult.Success -> plugs.forEach { plug -> plug.setStatus(result.value) }
        is ApiResult.Failure -> plugs.forEach { plug -> plug.setError(plug.binding) }
    }
}
