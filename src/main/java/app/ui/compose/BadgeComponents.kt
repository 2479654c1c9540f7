/*
 * Draws small rounded badges that hold an icon or a short text. IconBadgeFromResource turns a
 * resource id into a painter for IconBadge, which picks an icon tint per style. IconBadge and
 * TextBadge both go through BadgeContainer, which maps the style to background and content colors
 * and draws BadgeBox only when visible. LabelBadge skips the style mapping and gives its own
 * colors straight to BadgeBox. BadgeBox is the one function that lays out the shape.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import app.theme2.ContentSlot
import app.theme2.JupiterDimens

@Composable
fun BadgeBox(
    size: Dp,
    backgroundColor: Color,
    corner: Dp,
    contentColor: Color,
    modifier: Modifier,
    values: PaddingValues,
    content: @Composable ColumnScope.() -> Unit
) {
    // The same corner radius rounds all four corners of the background.
    val shape = RoundedCornerShape(corner)
    // Modifier order matters here: padding comes before size, so the background fills only the
    // sized area. For example, size 24 with padding 4 on each side takes 32 in total, with a 24
    // square painted in the middle.
    Box(
        modifier = modifier.padding(values).size(size).background(backgroundColor, shape),
        contentAlignment = Alignment.Center
    ) {
        // Icon and Text below take their default color from LocalContentColor, so untinted content
        // uses contentColor.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            // The Column stacks any number of children, and the Box centers the whole stack.
            Column { content() }
        }
    }
}

@Composable
fun IconBadge(
    painter: Painter?,
    style: JupiterIconBadgeStyle,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    iconSize: Dp,
    size: Dp,
    padding: PaddingValues = PaddingValues()
) {
    ContentSlot {
        // With no painter and visible set, a White "?" text badge of the same size and padding
        // takes its place; iconSize is ignored. With no painter and visible unset, nothing is
        // drawn.
        if (painter == null) {
            // Without an icon a placeholder badge is shown instead.
            if (visible) TextBadge(text = "?", style = JupiterIconBadgeStyle.White, modifier = modifier, size = size, padding = padding)
        } else {
            // An explicit tint overrides the content color from badgeContent for the icon. Caution
            // gets black, Grey and White get foreground.primary, and the rest get white.
            val tint = when (style) {
                JupiterIconBadgeStyle.Alert -> colors.white
                JupiterIconBadgeStyle.Black -> colors.white
                JupiterIconBadgeStyle.Caution -> colors.black
                JupiterIconBadgeStyle.Grey -> colors.foreground.primary
                JupiterIconBadgeStyle.Note -> colors.white
                JupiterIconBadgeStyle.Success -> colors.white
                JupiterIconBadgeStyle.White -> colors.foreground.primary
            }
            // The content lambda builds a JupiterBadgeLambda and calls it with the Column's scope
            // as this.
            BadgeContainer(
                style = style,
                size = size,
                modifier = modifier,
                visible = visible,
                padding = padding,
                content = { JupiterBadgeLambda(iconSize, painter, tint)(this) }
            )
        }
    }
}

@Composable
fun IconBadgeFromResource(
    resId: Int?,
    style: JupiterIconBadgeStyle,
    modifier: Modifier = Modifier,
    iconSize: Dp = JupiterDimens.iconSize,
    size: Dp = JupiterDimens.badgeSize,
    visible: Boolean = true,
    padding: PaddingValues = PaddingValues()
) {
    // painterResource runs only for a non-null id, so a null id leads to the "?" placeholder.
    val painter = resId?.let { painterResource(it) }
    // The arguments are positional and follow IconBadge's order, which differs from this
    // function's own order. iconSize and size are both Dp, so swapping them would still compile
    // but would draw the wrong sizes.
    IconBadge(painter, style, modifier, visible, iconSize, size, padding)
}

@Composable
fun TextBadge(
    text: String,
    style: JupiterIconBadgeStyle,
    modifier: Modifier = Modifier,
    size: Dp,
    cornerRadius: Dp = JupiterDimens.cornerRadius,
    padding: PaddingValues = PaddingValues()
) {
    ContentSlot {
        // visible is not passed, so a text badge is always drawn.
        BadgeContainer(
            style = style,
            size = size,
            modifier = modifier,
            padding = padding,
            cornerRadius = cornerRadius,
            content = { Text(text = text, style = typography.bodyExtraSmall) }
        )
    }
}

@Composable
fun LabelBadge(
    backgroundColor: Color,
    iconRes: Int,
    color: Color,
    modifier: Modifier = Modifier,
    label: String? = null
) {
    // The size is fixed with no outer padding. The icon has no tint, so it is drawn in color
    // through LocalContentColor.
    BadgeBox(
        size = JupiterDimens.badgeSize,
        backgroundColor = backgroundColor,
        corner = JupiterDimens.cornerRadius,
        contentColor = color,
        modifier = modifier,
        values = PaddingValues(),
        content = {
            val iconModifier = Modifier.requiredSize(JupiterDimens.iconSize)
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = iconModifier
            )
        }
    )
}

@Composable
fun BadgeContainer(
    style: JupiterIconBadgeStyle,
    size: Dp,
    modifier: Modifier,
    visible: Boolean = true,
    padding: PaddingValues,
    cornerRadius: Dp = JupiterDimens.cornerRadius,
    content: @Composable ColumnScope.() -> Unit
) {
    ContentSlot {
        // When hidden, nothing is emitted, so the badge and its padding take up no space.
        if (visible) {
            BadgeBox(
                size = size,
                backgroundColor = colors.badgeBackground(style),
                corner = cornerRadius,
                contentColor = colors.badgeContent(style),
                modifier = modifier,
                values = padding,
                content = content
            )
        }
    }
}
