/*
 * Draws a themed tag. The tag type picks a background and a text color from the AppTheme palette,
 * and the text is drawn centered inside a rounded clip with fixed padding. The whole body is
 * skipped when the composer reports no change. The modifier, type, text and style are fixed at
 * construction, and only the AppTheme argument is checked for change on each call.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvozo.jupiter.component.JupiterTagType
import kotlin.jvm.internal.Lambda
import app.theme2.AppTheme
import app.theme2.JupiterDimens as Dimensions

class JupiterTagContentLambda(
    private val modifier: Modifier,
    private val tagType: JupiterTagType,
    private val text: String,
    private val textStyle: TextStyle,
) : Lambda<Unit>(3), Function3<AppTheme, Composer, Int, Unit> {
    override fun invoke(appTheme: AppTheme, composer: Composer, changed: Int) {
        // When the bits under mask 14 are all zero, the composer compares appTheme itself and sets
        // 4 if it changed or 2 if not; bits the caller already set there are kept.
        var dirty = changed
        if (dirty and 14 == 0) {
            dirty = dirty or if (composer.changed(appTheme)) 4 else 2
        }
        // Skip when nothing changed and the composer allows skipping.
        if (dirty and 91 != 18 || !composer.skipping) {
            // This branch runs unless dirty and 91 equals 18 while skipping. Changed 16 with an
            // unchanged appTheme gives dirty 18 and may skip, while changed 0 gives dirty 2 and
            // always renders.
            val clipShape = RoundedCornerShape(Dimensions.cornerRadius)
            // Clipping comes before the background, so the rectangle background drawn next is
            // trimmed to the rounded corners of Dimensions.cornerRadius.
            val clippedModifier = modifier.clip(clipShape)
            // Each branch reads its color inside its own replaceable group key, so a tagType that
            // changes between compositions replaces the group rather than reusing another branch's
            // slots. NEUTRAL_TERTIARY, for example, fills with content.primary, the color other
            // types use for text.
            val backgroundColor: Color = when (this.tagType) {
                JupiterTagType.NEUTRAL -> {
                    composer.startReplaceableGroup(1200145568)
                    val color = AppTheme.colors(composer).background.primary
                    composer.endReplaceableGroup()
                    color
                }
                JupiterTagType.NEUTRAL_SECONDARY -> {
                    composer.startReplaceableGroup(1200148193)
                    val color = AppTheme.colors(composer).background.secondary
                    composer.endReplaceableGroup()
                    color
                }
                JupiterTagType.NEUTRAL_TERTIARY -> {
                    composer.startReplaceableGroup(1200150816)
                    val color = AppTheme.colors(composer).content.primary
                    composer.endReplaceableGroup()
                    color
                }
                JupiterTagType.INFORMATIVE -> {
                    composer.startReplaceableGroup(1200153247)
                    val color = AppTheme.colors(composer).content.info
                    composer.endReplaceableGroup()
                    color
                }
                JupiterTagType.WARNING -> {
                    composer.startReplaceableGroup(1200155392)
                    val color = AppTheme.colors(composer).warning.primary
                    composer.endReplaceableGroup()
                    color
                }
                JupiterTagType.ERROR -> {
                    composer.startReplaceableGroup(1200157633)
                    val color = AppTheme.colors(composer).content.critical
                    composer.endReplaceableGroup()
                    color
                }
                JupiterTagType.SUCCESS -> {
                    composer.startReplaceableGroup(1200159808)
                    val color = AppTheme.colors(composer).success.primary
                    composer.endReplaceableGroup()
                    color
                }
                else -> {
                    // A tagType outside the seven listed ends an empty group and throws
                    // NoWhenBranchMatchedException instead of drawing with no color.
                    composer.startReplaceableGroup(1200099097)
                    composer.endReplaceableGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
            // Padding follows the background, so the 6 dp sides, 3 dp top and 1 dp bottom all lie
            // inside the colored area.
            val paddedModifier = clippedModifier
                .background(backgroundColor, RectangleShape)
                .padding(horizontal = 6.dp)
                .padding(top = 3.dp, bottom = 1.dp)
            // Text color pairs with the background: NEUTRAL and NEUTRAL_SECONDARY use
            // content.primary, the other filled types use background.primary, and WARNING uses its
            // onWarning content color.
            val textColor: Color = when (this.tagType) {
                JupiterTagType.NEUTRAL, JupiterTagType.NEUTRAL_SECONDARY -> {
                    composer.startReplaceableGroup(1200170816)
                    val color = AppTheme.colors(composer).content.primary
                    composer.endReplaceableGroup()
                    color
                }
                JupiterTagType.NEUTRAL_TERTIARY, JupiterTagType.INFORMATIVE, JupiterTagType.ERROR, JupiterTagType.SUCCESS -> {
                    composer.startReplaceableGroup(1200176704)
                    val color = AppTheme.colors(composer).background.primary
                    composer.endReplaceableGroup()
                    color
                }
                JupiterTagType.WARNING -> {
                    composer.startReplaceableGroup(1200178878)
                    val color = AppTheme.colors(composer).onWarning.content.primary
                    composer.endReplaceableGroup()
                    color
                }
                else -> {
                    composer.startReplaceableGroup(1200099097)
                    composer.endReplaceableGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
            val textAlign = TextAlign.Center
            Text(
                this.text,
                paddedModifier,
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                textAlign,
                0L,
                0,
                false,
                1,
                0,
                null,
                this.textStyle,
                composer,
                0,
                3072,
                56824,
            )
        } else {
            // Skipping leaves the tag as last composed; nothing is recomputed.
            composer.skipToGroupEnd()
        }
    }
}
