/*
 * Holds the arguments of one LiveAppRowContent call so it can be rerun with a new composer; each
 * invoke passes the stored list state, page count, page source, pager state, colours, visible
 * range and modifier back unchanged, ignores its own changed argument, and sets the lowest bit of
 * the stored flags before updateChangedFlags.
 */
package app.liveapp.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class LiveAppRowContentRestart(
    val listState: LazyListState,
    val pageCount: Int,
    val itemProvider: PageSource<Any>,
    val pagerState: PagerState,
    val selectedColor: Color,
    val unselectedColor: Color,
    val visibleRange: State<Pair<Int, Int>>,
    val modifier: Modifier,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        LiveAppRowContent(
            listState,
            pageCount,
            itemProvider,
            pagerState,
            selectedColor,
            unselectedColor,
            visibleRange,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
