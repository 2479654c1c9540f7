/*
 * Adds PreviewSections.fifthItem as the only item when used as LazyColumn content, as
 * PreviewSections.sixthItem does.
 */
package app.history.ui

import androidx.compose.foundation.lazy.LazyListScope

internal object LazyColumnSectionTwo : (LazyListScope) -> Unit {
    public override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = PreviewSections.fifthItem)
    }
}
