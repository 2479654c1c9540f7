/*
 * Draws list rows in several variants, such as clickable, selectable, switch, toggle and chevron
 * navigation rows. Every variant except Custom ends in ListItemBase, which puts a ListItemRow
 * inside a ListItemSurface. The surface handles clicks, selection and shape. The row lays out an
 * optional start slot, a text column (overline, title and description, action) and an end slot.
 * BuiltForType picks the variant from the ListItem subtype, and ListItem calls it with
 * JupiterShapes.medium. The variants differ mostly in what they place in the end slot and how they
 * build the click handler, which they remember against the inputs it captures.
 */
package app.ui.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.ContentSlot
import app.theme2.JupiterDimens
import app.theme2.JupiterIconSize
import app.theme2.JupiterShapes
import app.ui.modifier.toggleContainer

/**
 * Wraps ListItemBase with optional text and click inputs. singleLine limits only the title, to 1
 * line or Int.MAX_VALUE. The description keeps ListItemBase's non-compact default, so it has no
 * line limit. A null onClick turns into clickable = false, which disables the Surface. The text
 * colours still follow enabled, so a non-clickable but enabled row keeps its normal colours. A
 * non-null subtitle is drawn in the overline, above the title, using descriptionStyle.
 */
@Composable
public fun ClickableListItem(
    title: String,
    start: @Composable () -> Unit,
    end: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = AppTheme.typography.bodyNormal,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.medium,
    description: String? = null,
    titleColor: Color = AppTheme.colors.foreground.primary,
    descriptionStyle: TextStyle = AppTheme.typography.bodySmall,
    singleLine: Boolean = true,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
) {
    ContentSlot {
        // ListItemBase needs a non-null onClick, so it gets a wrapper lambda, and the null case is
        // carried by the clickable flag instead.
        ListItemBase(
            title = title,
            description = description,
            end = end,
            modifier = modifier,
            titleStyle = titleStyle,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            enabled = enabled,
            titleColor = titleColor,
            shape = shape,
            start = start,
            descriptionStyle = descriptionStyle,
            clickable = onClick != null,
            onClick = { onClick?.invoke() },
            overline = {
                if (subtitle != null) {
                    // The overline composes nothing when subtitle is null, so no empty line takes
                    // up space above the title.
                    Text(text = subtitle, style = descriptionStyle)
                }
            },
        )
    }
}

/**
 * Always uses JupiterShapes.medium, not the MaterialTheme.shapes.medium default that the other
 * variants take.
 */
@Composable
public fun ListItem(item: ListItem, modifier: Modifier = Modifier) {
    BuiltForType(item, JupiterShapes.medium, modifier)
}

/**
 * Shared builder for most rows. When enabled is false, both the title and the description switch
 * to disabledColor, whatever colours were passed. maxLines limits only the title. The description
 * has its own rule: compact gives 1 line, otherwise it is unlimited. selected and clickable go
 * straight to ListItemSurface, and the start, overline, action and end slots go to ListItemRow
 * unchanged.
 */
@Composable
public fun ListItemBase(
    title: String,
    description: String?,
    end: @Composable () -> Unit,
    modifier: Modifier,
    contentModifier: Modifier = Modifier,
    titleStyle: TextStyle = AppTheme.typography.bodyNormal,
    maxLines: Int = Int.MAX_VALUE,
    compact: Boolean = false,
    disabledColor: Color = AppTheme.colors.foreground.tertiary,
    enabled: Boolean,
    titleColor: Color = AppTheme.colors.foreground.primary,
    shape: Shape = MaterialTheme.shapes.medium,
    start: (@Composable () -> Unit)?,
    descriptionColor: Color = AppTheme.colors.foreground.secondary,
    descriptionStyle: TextStyle = AppTheme.typography.bodySmall,
    selected: Boolean = false,
    action: @Composable () -> Unit = {},
    clickable: Boolean = true,
    onClick: () -> Unit,
    overline: @Composable () -> Unit = {},
) {
    ContentSlot {
        // Clicks are ignored while the item is disabled
        val onItemClick = remember(enabled, onClick) { { if (enabled) onClick() } }
        // The surface gets the guarded lambda. It is also disabled on its own whenever enabled or
        // clickable is false.
        ListItemSurface(
            enabled = enabled,
            modifier = modifier,
            shape = shape,
            selected = selected,
            clickable = clickable,
            onClick = onItemClick,
        ) {
            // The content column stacks the title and then the description. When description is
            // null, its Text is left out entirely, not drawn empty.
            ListItemRow(
                content = {
                    Text(
                        text = title,
                        color = if (enabled) titleColor else disabledColor,
                        maxLines = maxLines,
                        style = titleStyle,
                    )
                    if (description != null) {
                        Text(
                            text = description,
                            color = if (enabled) descriptionColor else disabledColor,
                            maxLines = if (compact) 1 else Int.MAX_VALUE,
                            style = descriptionStyle,
                        )
                    }
                },
                action = action,
                modifier = contentModifier,
                start = start,
                overline = overline,
                end = end,
            )
        }
    }
}

/**
 * Same mapping as ClickableListItem, but most parameters have no default, and titleColor defaults
 * to foreground.secondary instead of foreground.primary. When onClick is null, clickable is false
 * and the Surface is disabled.
 */
@Composable
public fun ListItemSimple(
    title: String,
    start: @Composable () -> Unit,
    end: @Composable () -> Unit,
    modifier: Modifier,
    titleStyle: TextStyle = AppTheme.typography.bodyNormal,
    enabled: Boolean,
    shape: Shape,
    description: String?,
    titleColor: Color = AppTheme.colors.foreground.secondary,
    descriptionStyle: TextStyle = AppTheme.typography.bodySmall,
    subtitle: String?,
    singleLine: Boolean = true,
    onClick: (() -> Unit)?,
) {
    ContentSlot {
        ListItemBase(
            title = title,
            description = description,
            end = end,
            modifier = modifier,
            titleStyle = titleStyle,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            enabled = enabled,
            titleColor = titleColor,
            shape = shape,
            start = start,
            descriptionStyle = descriptionStyle,
            clickable = onClick != null,
            onClick = { onClick?.invoke() },
            overline = {
                if (subtitle != null) {
                    Text(text = subtitle, style = descriptionStyle)
                }
            },
        )
    }
}

/**
 * Uses the Material3 Surface overload that takes selected and onClick. enabled && clickable
 * decides whether it reacts. For example, enabled = true with clickable = false gives a Surface
 * with enabled = false: it is drawn but takes no clicks.
 */
@Composable
public fun ListItemSurface(
    enabled: Boolean,
    modifier: Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    selected: Boolean = false,
    clickable: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    ContentSlot {
        Surface(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled && clickable,
            shape = shape,
            content = content,
        )
    }
}

/**
 * Lays out one row: optional start, a text column and the end slot, with horizontal padding of
 * JupiterDimens.medium and a minimum height of listItemMinHeight.
 */
@Composable
public fun ListItemRow(
    content: @Composable () -> Unit,
    action: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    start: (@Composable () -> Unit)?,
    overline: @Composable () -> Unit,
    end: @Composable () -> Unit,
) {
    Row(
        modifier = modifier
            .padding(horizontal = JupiterDimens.medium)
            .defaultMinSize(minHeight = JupiterDimens.listItemMinHeight),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 8dp spacer depends only on start being non-null. An empty lambda such as {} still
        // adds the gap, so callers must pass null to remove it.
        if (start != null) {
            start()
            Spacer(Modifier.width(8.dp))
        }
        // weight(1f) gives the column all the width left over after start and end, which pushes
        // end to the trailing edge. The 16dp vertical padding goes on top of the row's minimum
        // height.
        Column(modifier = Modifier.padding(vertical = 16.dp).weight(1f)) {
            // The order inside the column is overline, then content (title and description), then
            // action at the bottom.
            overline()
            content()
            action()
        }
        // end is called with no wrapper, so a slot that emits several children, like
        // ChevronListItem's trailing plus icon, places them straight into this Row.
        end()
    }
}

/**
 * A ChevronListItem that fixes its own icon resource, the small icon size and the action
 * foreground tint. Callers choose only the text, the start slot, the shape and the click.
 */
@Composable
public fun IconListItem(
    title: String,
    modifier: Modifier = Modifier,
    description: String?,
    enabled: Boolean = true,
    start: @Composable () -> Unit = {},
    shape: Shape = MaterialTheme.shapes.medium,
    onClick: () -> Unit = {},
) {
    ChevronListItem(
        title = title,
        modifier = modifier,
        description = description,
        enabled = enabled,
        start = start,
        icon = 2131165537,
        iconSize = JupiterIconSize.small,
        iconTint = AppTheme.colors.foreground.action,
        shape = shape,
        onClick = onClick,
    )
}

/**
 * Passes its inputs on to ChevronListItem. If descriptionColor is null it falls back to
 * foreground.secondary. If iconTint is null it falls back to LocalContentColor.current, which is
 * also its default, so both give the same tint.
 */
@Composable
public fun NavigationListItem(
    title: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    description: String? = null,
    descriptionColor: Color? = null,
    action: @Composable () -> Unit = {},
    enabled: Boolean = true,
    start: (@Composable () -> Unit)? = null,
    shape: Shape = MaterialTheme.shapes.medium,
    compact: Boolean = false,
    trailing: @Composable () -> Unit = {},
    iconTint: Color? = LocalContentColor.current,
    onClick: () -> Unit = {},
    overline: @Composable () -> Unit = {},
) {
    // trailing is drawn before the chevron icon in the end slot. action goes below the text
    // column.
    ChevronListItem(
        title = title,
        modifier = modifier,
        maxLines = maxLines,
        description = description,
        descriptionColor = descriptionColor ?: AppTheme.colors.foreground.secondary,
        action = action,
        enabled = enabled,
        start = start,
        iconTint = iconTint ?: LocalContentColor.current,
        trailing = trailing,
        shape = shape,
        compact = compact,
        onClick = onClick,
        overline = overline,
    )
}

/**
 * Passes start = {}, which is non-null, so the 8dp start spacer still appears. When the item is
 * disabled, onClick becomes null, so clickable is false further down.
 */
@Composable
public fun SelectableListItem(
    title: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.medium,
    description: String?,
    multiSelect: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    ContentSlot {
        SelectableListItemBase(
            title = title,
            selected = selected,
            modifier = modifier.testTag("ListItem.Selectable"),
            enabled = enabled,
            shape = shape,
            start = {},
            description = description,
            multiSelect = multiSelect,
            subtitle = null,
            onClick = if (enabled) onClick else null,
        )
    }
}

/**
 * The end slot shows a Checkbox when multiSelect is true, otherwise a RadioButton. Both have null
 * handlers, so they only show the selected state, and the row's surface takes the click. When
 * enabled is false, onClick is nulled, and ListItemSimple then makes the row non-clickable.
 */
@Composable
public fun SelectableListItemBase(
    title: String,
    selected: Boolean,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape = MaterialTheme.shapes.medium,
    start: @Composable () -> Unit,
    description: String?,
    multiSelect: Boolean,
    subtitle: String? = null,
    onClick: (() -> Unit)?,
) {
    ContentSlot {
        ListItemSimple(
            title = title,
            start = start,
            end = {
                if (multiSelect) {
                    Checkbox(checked = selected, onCheckedChange = null)
                } else {
                    RadioButton(selected = selected, onClick = null)
                }
            },
            modifier = modifier.testTag("ListItem.Selectable"),
            enabled = enabled,
            shape = shape,
            description = description,
            subtitle = subtitle,
            onClick = if (enabled) onClick else null,
        )
    }
}

/**
 * A row whose end slot is a Switch and whose start slot shows an optional icon with no content
 * description. Both a tap on the Switch and a tap on the row call onCheckedChange. checked is also
 * passed as selected, so the surface shows the selected state. start is always non-null here, so
 * the 8dp spacer is there even when icon is null.
 */
@Composable
public fun SwitchListItem(
    title: String,
    enabled: Boolean,
    shape: Shape,
    icon: Painter?,
    description: String?,
    checked: Boolean,
    modifier: Modifier,
    contentModifier: Modifier,
    onCheckedChange: (Boolean) -> Unit,
) {
    val taggedModifier = modifier.testTag("ListItem.Navigation")
    val end: @Composable () -> Unit = {
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
    val start: @Composable () -> Unit = {
        if (icon != null) {
            Icon(painter = icon, contentDescription = null)
        }
    }
    // Keyed on checked so the remembered lambda always sends the opposite of the current value.
    // For example, checked = false sends true. After recomposing with checked = true, a new lambda
    // sends false. Without that key, the old lambda would keep sending true.
    val onItemClick = remember(onCheckedChange, checked) { { onCheckedChange(!checked) } }
    ListItemBase(
        title = title,
        description = description,
        end = end,
        modifier = taggedModifier,
        contentModifier = contentModifier,
        enabled = enabled,
        shape = shape,
        start = start,
        selected = checked,
        action = {},
        onClick = onItemClick,
    )
}

/**
 * A row with a Switch that can be swapped for a progress spinner, plus an optional trailing
 * chevron. The modifier first goes through toggleContainer and then to ListItemBase. enabled
 * reaches both the row and the Switch.
 */
@Composable
public fun ToggleListItem(
    title: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = AppTheme.typography.bodyNormal,
    maxLines: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
    loading: Boolean = false,
    shape: Shape = MaterialTheme.shapes.medium,
    description: String?,
    descriptionColor: Color = AppTheme.colors.foreground.secondary,
    descriptionStyle: TextStyle = AppTheme.typography.bodySmall,
    showChevron: Boolean = false,
    start: @Composable () -> Unit = {},
    onCheckedChange: (Boolean) -> Unit = {},
    onClick: (() -> Unit)? = null,
) {
    val toggleModifier = modifier.toggleContainer()
    val end: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Fades between the spinner and the Switch when loading changes. The 8dp horizontal
            // padding is added only when the chevron follows, to keep the two apart.
            Crossfade(
                targetState = loading,
                modifier = Modifier.padding(horizontal = if (showChevron) 8.dp else 0.dp),
                label = "toggle",
            ) { isLoading ->
                if (isLoading) {
                    CircularProgressIndicator()
                } else {
                    Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
                }
            }
            // Uses the same resource that ChevronListItem falls back to when its icon is null, at
            // the medium icon size.
            if (showChevron) {
                Icon(
                    painter = painterResource(2131165493),
                    contentDescription = null,
                    modifier = Modifier.testTag("ListItem.Chevron").size(JupiterIconSize.medium),
                )
            }
        }
    }
    // Without an explicit click handler a click toggles the checked state
    val onItemClick = remember(onClick, onCheckedChange, checked) {
        {
            // A non-null onClick takes over the row tap completely, so the row no longer toggles.
            // The Switch still calls onCheckedChange itself. The lambda is keyed on checked for
            // the same reason as in SwitchListItem.
            if (onClick != null) {
                onClick()
            } else {
                onCheckedChange(!checked)
            }
        }
    }
    ListItemBase(
        title = title,
        description = description,
        end = end,
        modifier = toggleModifier,
        titleStyle = titleStyle,
        maxLines = maxLines,
        enabled = enabled,
        shape = shape,
        start = start,
        descriptionColor = descriptionColor,
        descriptionStyle = descriptionStyle,
        onClick = onItemClick,
    )
}

/**
 * Maps each ListItem subtype to one variant and passes down the given shape. Most branches combine
 * the caller's modifier with type.modifier(modifier), which receives that same modifier as its
 * argument. The Switch branch instead reads type.modifier as a value and sends innerModifier to
 * the content row. Null text styles fall back to the theme's bodyNormal and bodySmall. Toggle
 * passes refreshing as loading, so the spinner shows while it is true. Custom draws its own
 * content, with no shape or modifier applied.
 */
@Composable
public fun BuiltForType(type: ListItem, shape: Shape, modifier: Modifier = Modifier) {
    when (type) {
        is ListItem.Generic -> {
            ClickableListItem(
                title = type.title,
                start = type.start,
                end = type.end,
                modifier = modifier.then(type.modifier(modifier)),
                titleStyle = type.titleStyle ?: AppTheme.typography.bodyNormal,
                enabled = type.enabled,
                shape = shape,
                description = type.description,
                descriptionStyle = type.descriptionStyle ?: AppTheme.typography.bodySmall,
                onClick = type.onAction,
            )
        }
        is ListItem.Selectable -> {
            SelectableListItem(
                title = type.title,
                selected = type.checked,
                modifier = modifier.then(type.modifier(modifier)),
                enabled = type.enabled,
                shape = shape,
                description = type.description,
                onClick = type.onChecked,
            )
        }
        is ListItem.Toggle -> {
            ToggleListItem(
                title = type.title,
                checked = type.checked,
                modifier = modifier.then(type.modifier(modifier)),
                enabled = type.enabled,
                loading = type.refreshing,
                shape = shape,
                description = type.description,
                start = type.start,
                onCheckedChange = type.onChecked,
            )
        }
        is ListItem.Navigation -> {
            NavigationListItem(
                title = type.title,
                modifier = modifier.then(type.modifier(modifier)),
                maxLines = type.titleMaxLines,
                description = type.description,
                descriptionColor = type.descriptionColor,
                action = type.bottomAnnex,
                enabled = type.enabled,
                start = type.start,
                shape = shape,
                trailing = type.endAnnex,
                iconTint = type.endIconTint,
                onClick = type.onClick,
            )
        }
        is ListItem.NavigationExternal -> {
            TODO()
        }
        is ListItem.Switch -> {
            SwitchListItem(
                title = type.title,
                enabled = type.enabled,
                shape = shape,
                icon = type.icon,
                description = type.description,
                checked = type.checked,
                modifier = modifier.then(type.modifier),
                contentModifier = type.innerModifier,
                onCheckedChange = type.onChecked,
            )
        }
        is ListItem.Custom -> type.content()
        else -> {}
    }
}

/**
 * The end slot draws trailing, then a tinted icon. A null icon falls back to a fixed default
 * resource, and iconSize defaults to medium. The modifier gets the "ListItem.Navigation" test tag.
 * Titles use ListItemBase's default style, and the maxLines limit applies only to the title.
 */
@Composable
public fun ChevronListItem(
    title: String,
    modifier: Modifier,
    maxLines: Int = Int.MAX_VALUE,
    description: String?,
    descriptionColor: Color = AppTheme.colors.foreground.secondary,
    action: @Composable () -> Unit = {},
    enabled: Boolean,
    start: (@Composable () -> Unit)?,
    icon: Int? = null,
    iconSize: Dp = JupiterIconSize.medium,
    iconTint: Color,
    trailing: @Composable () -> Unit = {},
    shape: Shape,
    compact: Boolean = false,
    onClick: () -> Unit,
    overline: @Composable () -> Unit = {},
) {
    val navigationModifier = modifier.testTag("ListItem.Navigation")
    val end: @Composable () -> Unit = {
        trailing()
        Row {
            // Sizing the icon to iconSize keeps the end slot's width fixed, whatever the
            // drawable's own size.
            Icon(
                painter = painterResource(icon ?: 2131165493),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = iconTint,
            )
        }
    }
    // Guarded on enabled here, and ListItemBase adds the same guard again. Either guard alone
    // stops a disabled row from calling onClick.
    val onItemClick = remember(enabled, onClick) { { if (enabled) onClick() } }
    ListItemBase(
        title = title,
        description = description,
        end = end,
        modifier = navigationModifier,
        maxLines = maxLines,
        compact = compact,
        enabled = enabled,
        shape = shape,
        start = start,
        descriptionColor = descriptionColor,
        action = action,
        onClick = onItemClick,
        overline = overline,
    )
}
