/*
 * Builds a lazy row of itemCount page dots, each a 9 dp box inside 1 dp padding and keyed "item"
 * plus its index. itemProvider maps the pager's current page to one dot index, and only that dot
 * uses selectedColor. The selection is fixed while the list is built, whereas visibleRange is read
 * inside each item's content.
 */
package app.liveapp.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape

class LiveAppRowBuilder(
    val itemCount: Int,
    val itemProvider: PageSource<Any>,
    val pagerState: PagerState,
    val selectedColor: Color,
    val unselectedColor: Color,
    val visibleRange: State<Pair<Int, Int>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        for (i in 0 until itemCount) {
            val currentPage = itemProvider.getPageIndex(pagerState.currentPage)
            // A null from getPageIndex leaves every dot unselected.
            val isSelected = currentPage != null && currentPage == i
            scope.item(key = "item$i") {
                Box(modifier = Modifier.padding(1.dp).size(9.dp)) {
                    val range = visibleRange.value
                    // Example: itemCount 10 and range (0, 7) give dot 7 a 3 dp inset, a 3 dp
                    // circle, while dot 0, being first, keeps the 2 dp inset and a 5 dp circle
                    // like the others.
                    val isVisible = range.first
                    val isHighlighted = range.second
                    // Dots at the edges of the visible range are drawn smaller, except the very first and last
                    Box(
                        modifier = Modifier
                            .padding(
                                (if (i > 0 && i < itemCount - 1 && (i == isVisible || i == isHighlighted)) 3 else 2).dp
                            )
                            .background(if (isSelected) selectedColor else unselectedColor, CircleShape)
                            .align(Alignment.Center)
                            .fillMaxSize()
                    )
                }
            }
        }
    }
}
