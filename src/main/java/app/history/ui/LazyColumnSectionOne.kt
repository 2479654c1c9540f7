/*
 * Adds PreviewSections.thirdItem as the only item when used as LazyColumn content, as
 * PreviewSections.fourthItem does.
 */
package app.history.ui

import androidx.compose.foundation.lazy.LazyListScope

internal object LazyColumnSectionOne : (LazyListScope) -> Unit {
    public override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = PreviewSections.thirdItem)
    }
}
