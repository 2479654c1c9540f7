package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.selvozo.jupiter.component.JupiterTagType

class JupiterTagLambda(
    private val text: String,
    private val tagType: JupiterTagType,
    private val modifier: Modifier,
    private val textStyle: TextStyle?,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        // Calls Tag again with the captured arguments; a null textStyle leaves Tag its default.
        if (textStyle == null) {
            Tag(text, tagType, modifier)
        } else {
            Tag(text, tagType, modifier, textStyle)
        }
    }
}
