/*
 * Draws one product as a square TitledCard with its icon, localized title and description, warning
 * count, badge flag and a click action bound to this product.
 */
package app.daldenix

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.liveapp.screen.TitledCard
import app.ui.support.DebounceInvoker
import app.theme2.AppTheme

/**
 * Has no restart scope of its own, so it recomposes only along with its caller.
 */
@Composable
@NonRestartableComposable
fun LazyGridItemScope.ProductMiniAppItem(
    miniAppItemModel: MiniAppItemModel,
    jupiterContext: AppTheme,
    onProductClick: DebounceInvoker
) {
    val tag = miniAppItemModel.product.type.miniAppTag() + ".Mini.App"

    val modifier = Modifier
        .aspectRatio(1f)
        .testTag(tag)

    val product = miniAppItemModel.product
    val icon = product.type.iconResId()
    val title = jupiterContext.stringResource(id = product.type.titleResId())
    val description = jupiterContext.stringResource(id = product.type.contentDescriptionResId())

    // A new ProductClickAction is created on every composition; each click sends this item's
    // product type.
    TitledCard(
        icon,
        title,
        description,
        modifier,
        miniAppItemModel.numberOfWarnings,
        miniAppItemModel.showWarningBadge,
        ProductClickAction(onProductClick,
            item = miniAppItemModel
        )
    )
}
