package app.liveapp.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

suspend fun scrollToPageCoroutine(
    items: PageSource<Any>,
    listState: LazyListState,
    pagerState: PagerState,
    visibleRange: State<Pair<Int, Int>>
) {
    val currentItemPage = items.getPageIndex(pagerState.currentPage)
    // A null page index is treated as page 0.
    val targetPage = currentItemPage ?: 0
    // Counts items from the last layout; zero before the list is first laid out.
    val visibleCount = listState.layoutInfo.visibleItemsInfo.size

    if (targetPage > visibleRange.value.second - 1) {
        // Selected dot reached the end of the visible row: scroll it back into view
        listState.animateScrollToItem(targetPage - visibleCount + 2)
    } else if (targetPage <= visibleRange.value.first + 1) {
        // Selected dot reached the start of the visible row: keep one dot before it visible
        val newPage = (targetPage - 1).coerceAtLeast(0)
        listState.animateScrollToItem(newPage)
    }
}
