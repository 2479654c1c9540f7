/*
 * Describes list rows as a sealed set of data classes, one per row kind, so a when over ListItem
 * can be exhaustive. Each kind holds plain values plus callbacks and composable slots. Most kinds
 * take their modifier as a lambda applied to a receiver Modifier, but Switch stores Modifier
 * values directly.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

sealed class ListItem {
    /**
     * Leaves all layout to the caller's content slot and holds no title or callbacks.
     */
    data class Custom(
        val content: @Composable () -> Unit,
    ) : ListItem()

    /**
     * onAction is nullable, so a row may carry no action callback. modifier defaults to the shared
     * identity instance rather than the { this } lambda the other kinds use.
     */
    data class Generic(
        val title: String,
        val titleStyle: TextStyle? = null,
        val enabled: Boolean = true,
        val start: @Composable () -> Unit = {},
        val description: String? = null,
        val descriptionColor: Color? = null,
        val descriptionStyle: TextStyle? = null,
        val action: String? = null,
        val showRipple: Boolean = true,
        val onAction: (() -> Unit)? = null,
        val end: @Composable () -> Unit = {},
        val modifier: Modifier.() -> Modifier = IdentityModifierLambda.IDENTITY,
    ) : ListItem()

    /**
     * titleMaxLines defaults to Int.MAX_VALUE, so the title has no practical line limit unless the
     * caller sets one.
     */
    data class Navigation(
        val title: String,
        val onClick: () -> Unit,
        val titleMaxLines: Int = Int.MAX_VALUE,
        val enabled: Boolean = true,
        val external: Boolean = false,
        val titleAlertMode: Boolean = false,
        val start: @Composable () -> Unit = {},
        val description: String? = null,
        val bottomAnnex: @Composable () -> Unit = {},
        val endAnnex: @Composable () -> Unit = {},
        val descriptionColor: Color? = null,
        val endIconTint: Color? = null,
        val modifier: Modifier.() -> Modifier = { this },
    ) : ListItem()

    /**
     * Has no default values, so every field, including the nullable description, must be passed
     * explicitly.
     */
    data class NavigationExternal(
        val title: String,
        val onClick: () -> Unit,
        val enabled: Boolean,
        val start: @Composable () -> Unit,
        val description: String?,
        val modifier: Modifier.() -> Modifier,
    ) : ListItem()

    /**
     * onChecked takes no argument, unlike the Boolean callbacks of Switch and Toggle.
     */
    data class Selectable(
        val title: String,
        val description: String?,
        val checked: Boolean,
        val onChecked: () -> Unit,
        val enabled: Boolean = true,
        val modifier: Modifier.() -> Modifier = { this },
    ) : ListItem()

    /**
     * modifier and innerModifier are Modifier values that default to the empty Modifier, not
     * receiver lambdas.
     */
    data class Switch(
        val title: String,
        val checked: Boolean,
        val onChecked: (Boolean) -> Unit,
        val description: String? = null,
        val icon: Painter? = null,
        val enabled: Boolean = true,
        val modifier: Modifier = Modifier,
        val innerModifier: Modifier = Modifier,
    ) : ListItem()

    /**
     * refreshing is a flag separate from checked and enabled, and it defaults to false.
     */
    data class Toggle(
        val title: String,
        val checked: Boolean,
        val onChecked: (Boolean) -> Unit,
        val enabled: Boolean = true,
        val refreshing: Boolean = false,
        val start: @Composable () -> Unit = {},
        val description: String? = null,
        val modifier: Modifier.() -> Modifier = { this },
    ) : ListItem()
}
