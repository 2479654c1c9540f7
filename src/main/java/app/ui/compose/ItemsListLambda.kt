/*
 * Supplies per-index content for a lazy list or grid and reads its untyped arguments according to
 * id. ScreenBuilderLambda passes id 0 with the same immutable list as both items and data, while
 * any other id expects MiniAppItemModel items, an AppTheme as data and an AlertOrTypeAction as
 * callback.
 */
package app.ui.compose

import app.cameras.refresh.AlertOrTypeAction
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.liveapp.screen.TitledCard
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList
import app.daldenix.MiniAppItemModel
import products.contentDescriptionResId
import products.displayName
import products.iconResId
import products.titleResId
import app.theme2.AppTheme

/**
 * Item content for lazy lists and grids. With [id] 0 it shows a list cell for the entry at the index,
 * with any other id a mini app card.
 */
class ItemsListLambda(
    private val items: List<*>,
    private val data: Any,
    private val callback: Function<*>,
    private val id: Int,
) : Lambda<Unit>(4), @Composable Any.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: Any,
        index: Int,
    ) {
        // The casts are not checked against id, so arguments of the wrong kind for a branch throw
        // ClassCastException during composition.
        when (id) {
            // numberOfItems is read from data, not items; with a five-entry list each cell gets an
            // index from 0 to 4 and numberOfItems 5.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                ItemCell(
                    item = items[index] as ListItem,
                    numberOfItems = (data as ImmutableList<*>).size,
                    index = index,
                    onItemClick = callback as Function3<Any?, Any?, Any?, Unit>,
                )
            }
            else ->
                (items[index] as MiniAppItemModel).let { item ->
                    val appTheme = data as AppTheme
                    val action = callback as AlertOrTypeAction
                    // Each card's click passes its own model to the action, and its test tag is
                    // the product type's display name followed by .Mini.App.
                    TitledCard(
                        iconId = item.product.type.iconResId(),
                        title = appTheme.stringResource(item.product.type.titleResId()),
                        content = appTheme.stringResource(item.product.type.contentDescriptionResId()),
                        onClick = { action(item) },
                        modifier = Modifier
                            .aspectRatio(1f).testTag("${item.product.type.displayName()}.Mini.App"),
                        numberOfItems = item.numberOfWarnings,
                        showWarningIcon = item.showWarningBadge,
                    )
                }
        }
    }
}
