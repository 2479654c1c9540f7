/*
 * Fetches lock status once and applies it to every lock item in the locks panel, or marks each one
 * with an error when the call fails.
 */
package app.panel3

import app.binding.ProductListsBinding
import result.ApiResult
import com.selvozo.tc.ui.panel.ProductLists
import kotlinx.coroutines.withContext
import ui.products.LockItemView

suspend fun LockStatusContinuation(binding: ProductListsBinding, lists: ProductLists) {
    val locks = binding.locksPanel.getItems().filterIsInstance<LockItemView>()
    // Items are gathered before this check, but with no context nothing is fetched or updated.
    if (lists.context == null) return
    val useCase = lists.locksStatusUseCase

    when (val result = useCase()) {
        is ApiResult.Success -> locks.forEach { item -> item.setStatus(result.value) }
        is ApiResult.Failure -> locks.forEach { item -> item.setError(item.binding) }
    } // exhaustive
}
