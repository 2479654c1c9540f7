/*
 * Fills a lazy column with a description row and the regular plug items. When there are pinned
 * plugs, it also adds two header rows and the pinned plugs. Both lists use position-based keys and
 * null content types, and every row gets the same click and toggle callbacks.
 */
package evdavo

import androidx.compose.foundation.lazy.LazyListScope

class EvdaVoLazyColumnLambda(
    private val pinnedItems: ArrayList<SmartPlugItemModel>,
    private val items: ArrayList<SmartPlugItemModel>,
    private val onItemClick: (SmartPlugItemModel) -> Unit,
    private val onToggle: (SmartPlugItemModel, Boolean) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = ComposableLambdas.descriptionItemLambda)
        // This header sits above the regular items but only appears when the pinned list is
        // non-empty; for example, two regular and zero pinned plugs give just the description and
        // two rows.
        if (!pinnedItems.isEmpty()) {
            lazyColumn.item(content = ComposableLambdas.firstTextItemLambda)
        }
        lazyColumn.items(
            count = items.size,
            key = null,
            contentType = SwitchLambda(0, NullKeyLambda, items),
            itemContent = f0.a_2(
                -632812321,
                PluginItemLambda(items, onItemClick, onToggle),
                true,
            ),
        )
        if (!pinnedItems.isEmpty()) {
            lazyColumn.item(content = ComposableLambdas.secondTextItemLambda)
            lazyColumn.items(
                count = pinnedItems.size,
                key = null,
                contentType = ArmingResultLambda(0, pinnedItems, NullContentLambda),
                itemContent = f0.a_2(
                    -632812321,
                    PluginListItemLambda(pinnedItems, onItemClick, onToggle),
                    true,
                ),
            )
        }
    }
}
