/*
 * Renders the lock at the given index as a LockListItem and passes the click and toggle callbacks
 * on unchanged; an index outside the list throws.
 */
package app.locks.ui

import androidx.compose.runtime.Composable
import com.selvozo.crow.locks.domain.model.LockItemModel

@Composable
internal fun LockItemLambda(
    items: List<LockItemModel>,
    index: Int,
    onItemClick: (LockItemModel) -> Unit,
    onItemToggle: (Boolean, LockItemModel) -> Unit,
) {
    LockListItem(
        entity = items[index],
        onClick = onItemClick,
        onToggle = onItemToggle,
    )
}
