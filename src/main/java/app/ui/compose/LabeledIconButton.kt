package app.ui.compose

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.H3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.ui.actions.InvokeAction
import app.ui.theme.InlineSizes
import app.ui.theme.JupiterTheme
import kotlin.jvm.internal.Lambda

class LabeledIconButton(
    val icon: v0.b_2?,
    val modifier: Modifier,
    val onClick: () -> Unit,
    val label: String,
    val contentDescription: String,
) : Lambda<Unit>(3), Function3<JupiterTheme, Composer, Int, Unit> {
    override fun invoke(theme: JupiterTheme, composer: Composer, changed: Int) {
        var localChanged = changed
        // The theme's change state lives in bits 1-3.
        if ((localChanged and 0xe) == 0) {
            localChanged = localChanged or if (composer.changed(theme)) 4 else 2
        }
        // Skip only when the theme is unchanged and the composer allows skipping.
        if ((localChanged and 0x5b) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val label = this.label
        val builder = AnnotatedString.Builder()
        // pop(styleIndex) runs in finally, so the style is closed even if append throws and never
        // spreads to the icon text.
        val styleIndex = builder.pushStyle(SpanStyle(textDecoration = W0.h_2.c))
        try {
            builder.append(label)
        } finally {
            builder.pop(styleIndex)
        }
        val icon = this.icon
        if (icon != null) {
            // Placeholder text replaced by the inline icon
            builder.pushStringAnnotation("androidx.compose.foundation.text.inlineContent", "inlineContent")
            // This text stands in for the icon and appears if no matching inline content is found.
            builder.append("[icon]")
            builder.pop()
        }
        val paragraph = builder.toAnnotatedString()

        // The group keeps slot positions consistent between the icon and no-icon cases.
        composer.startReplaceableGroup(1829709761)
        val inlineContent: Map<String, InlineTextContent>? = if (icon == null) {
            null
        } else {
            val contentSize = InlineSizes.icon
            // The placeholder is a square, InlineSizes.icon sp on each side, so the icon scales
            // with text size.
            val placeholder = InlineTextContent(
                androidx.compose.ui.text.p_2(
                    TextUnit(contentSize, TextUnitType.Sp),
                    TextUnit(contentSize, TextUnitType.Sp),
                ),
                f0.b_2.c(
                    -1594020170,
                    composer,
                    SwitchingLambda(icon, contentDescription, theme, 0),
                ),
            )
            mapOf("inlineContent" to placeholder)
        }
        composer.endReplaceableGroup()
        // Without an icon, an empty map is passed.
        val resolvedInlineContent = inlineContent ?: emptyMap()

        composer.startReplaceableGroup(1829729871)
        val onClick = this.onClick
        // A new InvokeAction is built only on first composition or when onClick changes. Otherwise
        // the clickable modifier gets the same object back.
        val clickableChanged = composer.changed(onClick)
        var rememberedValue = composer.rememberedValue()
        if (clickableChanged || rememberedValue === Composer.Empty) {
            rememberedValue = InvokeAction(1, onClick)
            composer.updateRememberedValue(rememberedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val clickAction = rememberedValue as () -> Unit
        composer.endReplaceableGroup()

        H3_2.c(
            paragraph,
            androidx.compose.foundation.b_2.c(modifier, false, null, null, clickAction, 7),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            resolvedInlineContent,
            null,
            JupiterTheme.typography(composer).body.copy(color = JupiterTheme.colors(composer).palette.content),
            composer,
            0,
            262144,
            98300,
        )
    }
}
