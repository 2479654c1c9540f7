package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.selvozo.jupiter.component.JupiterTagType
import kotlin.jvm.internal.Lambda

class JupiterTagLambda(
    private val text: String,
    private val tagType: JupiterTagType,
    private val modifier: Modifier,
    private val textStyle: TextStyle?,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Calls Tag again with the captured arguments. ORing 1 forces it to run, and a null
        // textStyle is passed as is.
        Tag(
            text,
            tagType,
            modifier,
            textStyle,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
