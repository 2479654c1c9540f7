/*
 * Holds a modifier and two strings, and passes them in the same order to TitledParagraph when
 * Content is composed.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LabeledContentLambda(
    private val modifier: Modifier,
    private val firstText: String,
    private val secondText: String,
) {
    @Composable
    fun Content() {
        TitledParagraph(
            modifier,
            firstText,
            secondText,
        )
    }
}
