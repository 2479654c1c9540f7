/*
 * Wraps the page preview in BoxWithContent, with PagePreviewLambda as its content.
 */
package app.temperaturealert.ui

import androidx.compose.runtime.Composable
import app.ui.compose.BoxWithContent

internal val PreviewLambda: @Composable () -> Unit = {
    BoxWithContent(
        content = PagePreviewLambda,
    )
}
