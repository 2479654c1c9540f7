/*
 * Groups preview lambdas: two empty bodies, two animatedDots items, and two LazyColumns that add
 * one of those items each.
 */
package app.history.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object PreviewSections {
    internal val firstItem: @Composable () -> Unit = {
    }

    internal val secondItem: @Composable () -> Unit = {
    }

    internal val thirdItem: @Composable LazyItemScope.() -> Unit = {
        animatedDots()
    }

    /**
     * fourthItem leads to LazyColumnSectionOne and then to thirdItem, so this column holds exactly
     * one item.
     */
    internal val fourthItem: @Composable () -> Unit = {
        LazyColumn(content = LazyColumnSectionOne)
    }

    internal val fifthItem: @Composable LazyItemScope.() -> Unit = {
        animatedDots()
    }

    internal val sixthItem: @Composable () -> Unit = {
        LazyColumn(content = LazyColumnSectionTwo)
    }
}
