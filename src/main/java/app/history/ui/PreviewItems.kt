/*
 * Holds ready-made composable lambdas, mostly lazy-list item bodies. Because they are vals in an
 * object, each lambda is created once and shared by every use. None of them takes data: each
 * passes fixed inputs to the composable it wraps.
 */
package app.history.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import app.history.section.HistorySection
import app.theme2.JupiterDimens
import app.ui.compose.JupiterPage
import kotlinx.coroutines.flow.MutableStateFlow

internal object PreviewItems {
    /**
     * JupiterPage's content slot takes a ColumnScope lambda, which is why sixthItem has a
     * ColumnScope receiver instead of LazyItemScope.
     */
    private val defaultContentPreview: @Composable () -> Unit = {
        JupiterPage(content = sixthItem)
    }

    internal val firstItem: @Composable LazyItemScope.() -> Unit = {
        animatedDots(
            Modifier.padding(top = JupiterDimens.spacing),
        )
    }

    /**
     * Shows the kind 0 banner through JupiterPreview with its default Modifier.
     */
    internal val secondItem: @Composable LazyItemScope.() -> Unit = {
        JupiterPreview()
    }

    /**
     * Passes 3 and false explicitly, whereas the animatedDots items in PreviewSections use the
     * defaults.
     */
    internal val thirdItem: @Composable LazyItemScope.() -> Unit = {
        animatedDots(Modifier, 3, false)
    }

    internal val fourthItem: @Composable LazyItemScope.() -> Unit = {
        HistorySection()
    }

    internal val fifthItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    /**
     * A new MutableStateFlow is built each time this lambda runs, so ActivateContinuation only
     * ever sees empty paging data here.
     */
    internal val sixthItem: @Composable ColumnScope.() -> Unit = {
        ActivateContinuation(MutableStateFlow(PagingData.empty()))
    }
}
