/*
 * Renders an information card as a row that holds a status icon chosen by informationType,
 * followed by annotated text ending in a bold, underlined action label and an optional inline
 * icon. The action is the link when linkText is non-empty; otherwise, for expandable cards, it is
 * a show/hide toggle that flips the caller's expanded state. That same state decides whether the
 * body is cut at 200 characters. A tap anywhere on the text runs the chosen action, and size
 * changes animate over 300 ms.
 */
package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvozo.jupiter.component.InformationType
import app.theme2.JupiterDimens as AppSpacing
import app.theme2.AppTheme

@Composable
fun InformationCardContent(
    informationType: InformationType,
    @DrawableRes icon: Int?,
    text: String,
    expanded: MutableState<Boolean>,
    linkText: String,
    onLinkClick: (() -> Unit),
    expandable: Boolean,
    iconDescription: String?,
) {
        // IMPORTANT and WARNING share the yellow background, so these two types differ only in
        // their leading icon.
        val backgroundColor = when (informationType) {
            InformationType.NEUTRAL -> AppTheme.colors.background.secondary
            InformationType.IMPORTANT, InformationType.WARNING -> AppTheme.colors.yellow.secondary
            InformationType.INFO -> AppTheme.colors.blue.secondary
            InformationType.ERROR -> AppTheme.colors.red.secondary
        }

        val mod = Modifier
            .background(backgroundColor)
            .fillMaxWidth()

        // Padding is added after background, so the colored area also covers the 12 dp padding.
        // animateContentSize smooths the height change when the text switches between its cut and
        // full forms.
        val mod2 = mod
            .padding(12.dp)
            .animateContentSize(tween(durationMillis = 300))

        Row(modifier = mod2, verticalAlignment = Alignment.Top) {
            // Only WARNING gets the alert drawable; every other type, ERROR included, shows the
            // attention drawable. The icon parameter never affects this leading image.
            val iconId = when (informationType) {
                InformationType.WARNING -> R.drawable.ic_jupiter_alert
                else -> R.drawable.ic_jupiter_attention
            }

            Image(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.foreground.primary)
            )

            // This stays a no-op when linkText is empty and expandable is false, so the text is
            // still tappable but does nothing.
            var onTextClick: () -> Unit = {}

            val annStr = buildAnnotatedString {

                // Collapsed text is cut after 200 characters
                val shorter = if (expanded.value || text.length <= 200) {
                    text
                } else {
                    // For example, a 250-character text while collapsed shows its first 200
                    // characters plus the ellipsis. A text of exactly 200 characters is shown
                    // whole.
                    text.substring(0, 200) + "…"
                }
                // The trailing space separates the body from the action label that follows.
                append("$shorter ")

                withStyle(SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)) {
                    // This tags the label's range, but taps are handled by the clickable modifier
                    // on the whole Text, not by this annotation.
                    pushStringAnnotation("Clickable", "ClickableText")
                    // linkText takes priority, so an expandable card with link text shows the link
                    // and never the toggle.
                    if (linkText.isNotEmpty()) {
                        append(linkText)
                        // Keying remember on onLinkClick makes a new callback replace the cached
                        // lambda.
                        onTextClick = remember(onLinkClick) { { onLinkClick() } }
                    } else if (expandable) {
                        append(
                            AppTheme.stringResource(
                                if (expanded.value) R.string.hide_text else R.string.show_text
                            )
                        )
                        // Writing the shared state triggers recomposition, which re-runs the cut
                        // above and swaps the label between show and hide.
                        onTextClick = remember { { expanded.value = !expanded.value } }
                    }
                    // Popping here closes the annotation, so the following space and inline icon
                    // are not part of the tagged range.
                    pop()
                }

                append(" ")
                // The id must match the "inlineContent" key in the map passed to Text. "[icon]" is
                // the alternate text for that placeholder.
                icon?.let { appendInlineContent("inlineContent", "[icon]") }
            }

            // A null indication means no ripple on tap, and the shared interaction source is
            // remembered across recompositions.
            Text(
                text = annStr,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onTextClick() }
                    ),
                color = AppTheme.colors.foreground.primary,
                inlineContent = icon?.let { iconRes ->
                    mapOf(
                        "inlineContent" to InlineTextContent(
                            placeholder = Placeholder(
                                width = AppSpacing.iconSize.value.sp,
                                height = AppSpacing.iconSize.value.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) {
                            // The placeholder reuses the numeric value of AppSpacing.iconSize as
                            // sp, so the inline icon scales with text size. This image fills that
                            // placeholder.
                            Image(
                                painter = painterResource(iconRes),
                                contentDescription = iconDescription,
                                modifier = Modifier.fillMaxSize(),
                                colorFilter = ColorFilter.tint(AppTheme.colors.foreground.primary)
                            )
                        }
                    )
                } ?: emptyMap(),
                style = AppTheme.typography.bodyNormal
            )
        }
}
