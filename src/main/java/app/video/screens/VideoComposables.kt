/*
 * Holds ready-made composable lambdas for the video screen: a snackbar renderer, a tinted icon, a
 * tinted logo and page content. The icon and logo read colors from the global AppTheme rather than
 * from a passed theme. The page content wires the no-op callbacks from EmptyLambda and
 * IgnoreResponseLambda into VideoScreen, so that screen's callbacks do nothing there.
 */
package app.video.screens

import F.j_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selvozo.crow.home.products.video.VideoScreen
import app.ui.compose.ErrorSnackbar
import app.ui.compose.JupiterPage
import app.theme2.JupiterDimens as AppSpacing
import app.theme2.AppTheme

internal object VideoComposables {
    internal val topBar: @Composable (SnackbarData) -> Unit = {
        ErrorSnackbar(it)
    }

    /**
     * Padding comes after size, so the 8dp end gap is taken out of the fixed icon box rather than
     * added around it. This shrinks the drawn glyph instead of widening the slot.
     */
    internal val icon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131165675),
            contentDescription = null,
            modifier = Modifier.size(AppSpacing.iconSize).padding(end = 8.dp),
            tint = AppTheme.colors.content.primary,
        )
    }

    internal val logo: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131165493),
            contentDescription = null,
            modifier = Modifier.size(AppSpacing.logoSize),
            tint = AppTheme.colors.content.primary,
        )
    }

    internal val pageContent: @Composable j_2.() -> Unit = {
        VideoScreen(
            EmptyLambda,
            Modifier.fillMaxSize(),
            onCameraClick = IgnoreResponseLambda,
        )
    }

    private val buttonLambda: @Composable () -> Unit = {
        JupiterPage(content = pageContent)
    }
}
