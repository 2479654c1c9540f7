/*
 * Fills a lazy list with one entry per lock in the state, each drawn by LockItemLambda from its
 * index.
 */
package app.locks.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.selvozo.crow.locks.domain.model.LockItemModel

internal fun LazyListScope.LazyListContent(
    state: LocksUiState,
    onItemClick: (LockItemModel) -> Unit,
    onItemToggle: (Boolean, LockItemModel) -> Unit,
) {
    val locks = state.locks
    // A null key makes the list key items by position, and NoOpLambda as the content type gives
    // every index a null type.
    items(
        count = locks.size,
        key = null,
        contentType = LockListLambda(kind = 0, target = NoOpLambda, argument = locks),
    ) { index ->
        LockItemLambda(items = locks, index = index, onItemClick = onItemClick, onItemToggle = onItemToggle)
    }
}
