/*
 * Builds the theme and accent settings screen as Compose UI. ThemeAccentPicker stacks a theme
 * selector over an accent picker in one scrolling column, passes the current theme and accent
 * down, and sends taps back through two callbacks. Apart from the scroll position, these
 * components keep no state of their own. Whether an option looks selected comes only from
 * comparing it with the selected value passed in, so the caller must update that value after a
 * callback for the radio to move. Every swatch is drawn by GradientBackground, which splits an
 * area into a top color and a bottom color.
 */
package app.settings.theme

import app.theme2.ContentSlot
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvozo.crow.R
import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.crow.settings.model.ThemeOption
import app.theme2.AppTheme
import app.theme2.JupiterShapes
import app.ui.components.accentColor
import app.ui.components.accentColorLight

@Composable
fun showDescription(
    description: String,
    firstColor: Color,
    secondColor: Color,
    selected: Boolean,
    modifier: Modifier,
) {
    // The colour swatch, its name and a radio that shows whether it is the chosen one.
    ContentSlot {
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // The swatch is sized to 40 dp before it is clipped, so the clip makes it a round
            // disc. The empty trailing lambda means nothing is drawn over the gradient.
            GradientBackground(firstColor, secondColor, Modifier.size(40.dp).clip(CircleShape)) {}
            Text(description, modifier = Modifier.padding(vertical = 8.dp), style = typography.bodyExtraSmall, maxLines = 1)
            // onClick is null, so the radio does not take taps itself. Click handling comes from
            // any clickable the caller put on modifier, as AccentSelector does.
            RadioButton(selected = selected, onClick = null, modifier = Modifier.size(24.dp))
        }
    }
}

@Composable
fun AccentSelector(
    description: String,
    accentOption: AccentOption,
    selectedAccent: AccentOption,
    color: Color,
    modifier: Modifier,
    onSelect: (AccentOption) -> Unit,
) {
    ContentSlot {
        // Passing color for both halves makes the split swatch one solid color. Because the
        // clickable is on the whole column, tapping the swatch, label or radio all report this
        // option.
        showDescription(
            description,
            color,
            color,
            accentOption == selectedAccent,
            modifier.clickable { onSelect(accentOption) }
        )
    }
}

@Composable
fun AccentPicker(
    selected: AccentOption,
    modifier: Modifier,
    onSelect: (AccentOption) -> Unit
) {
    ContentSlot {
        Column(modifier = modifier.testTag("Accent.Screen")) {
            Text(text = stringResource(R.string.app_accent_title_label), fontWeight = FontWeight.Bold)
            Row(
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Options appear in enum declaration order, each in its own evenly spaced column.
                // Each tag ends with the enum name, for example Accent.Screen.Option.BLUE. Each
                // selector gets a fresh Modifier rather than the picker's modifier.
                AccentOption.entries.forEach { option ->
                    AccentSelector(
                        description = stringResource(accentLabel(option)),
                        accentOption = option,
                        selectedAccent = selected,
                        color = option.accentColor(),
                        modifier = Modifier.testTag("Accent.Screen.Option." + option.name),
                        onSelect = onSelect
                    )
                }
            }
        }
    }
}

/**
 * This when is an expression over the enum, so adding an AccentOption entry without a label here
 * stops compilation.
 */
private fun accentLabel(option: AccentOption): Int = when (option) {
    AccentOption.BLACK -> R.string.app_accent_option_black_label
    AccentOption.BLUE -> R.string.app_accent_option_blue_label
    AccentOption.GREEN -> R.string.app_accent_option_green_label
    AccentOption.RED -> R.string.app_accent_option_red_label
    AccentOption.YELLOW -> R.string.app_accent_option_yellow_label
}

@Composable
fun ThemeAccentPicker(
  selectedTheme: ThemeOption,
  selectedAccent: AccentOption,
  modifier: Modifier = Modifier,
  onSelect: (ThemeOption) -> Unit,
  onAccentSelect: (AccentOption) -> Unit,
) {
    // rememberScrollState keeps the scroll offset across recompositions.
    val scrollState = rememberScrollState()
    ContentSlot {
        // verticalScroll comes before padding, so the 16 dp inset scrolls with the content instead
        // of staying fixed at the edges.
        Column(
            modifier = modifier.verticalScroll(scrollState).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // Both children get a bare Modifier, so the caller's modifier affects only this outer
            // column. The theme section comes first, with 32 dp between it and the accent section.
            ThemeSelector(selectedTheme, selectedAccent, Modifier, onSelect)
            AccentPicker(selectedAccent, Modifier, onAccentSelect)
        }
    }
}

@Composable
fun ThemeOptionButton(
    titleRes: Int,
    iconRes: Int,
    option: ThemeOption,
    selectedOption: ThemeOption,
    accent: AccentOption,
    modifier: Modifier,
    onSelect: (ThemeOption) -> Unit,
) {
    // The lambda captures this button's option, so onSelect learns which theme was tapped without
    // the caller tracking it.
    val onClickAction: () -> Unit = { onSelect(option) }
    val clickModifier = modifier.clickable(onClick = onClickAction)
    val label = AppTheme.stringResource(titleRes)
    val painter = painterResource(iconRes)
    // Only the option equal to selectedOption shows as selected; the others render unselected.
    val selected : Boolean = selectedOption == option
    // These are declared without values. The when below assigns both of them in each of its three
    // branches, which the compiler requires before they are read.
    var firstColor: Color
    var secondColor: Color
    // Auto shows both accent variants side by side.
    when(option) {
        ThemeOption.AUTO -> {
            firstColor = accent.accentColor()
            secondColor = accent.accentColorLight()
        }
        // Light and dark each use a single variant for both halves, so their swatches are solid.
        // For example, DARK with any accent shows accentColorLight at the top and at the bottom.
        ThemeOption.LIGHT -> {
            firstColor = accent.accentColor()
            secondColor = accent.accentColor()
        }
        ThemeOption.DARK -> {
            firstColor = accent.accentColorLight()
            secondColor = accent.accentColorLight()
        }
    }
    val onOptionClick: () -> Unit = { onSelect(option) }
    OptionButton(label, painter, firstColor, secondColor, selected, clickModifier, onOptionClick)
}

@Composable
fun OptionButton(
    label: String,
    painter: Painter,
    firstColor: Color,
    secondColor: Color,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Forwards every argument unchanged to ThemeOptionLabelRow, only reordered to match that
    // function's parameters.
    ContentSlot { ThemeOptionLabelRow(modifier, firstColor, secondColor, label, selected, onClick, painter) }
}

@Composable
fun GradientBackground(
    firstColor: Color,
    secondColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Both stops sit at the midpoint, so the colors meet in a hard edge.
    val colors = arrayOf(
        0.5f to firstColor,
        0.5f to secondColor
    )
    // The outer Box sizes to its content and clips to JupiterShapes.medium, in addition to any
    // clip already in modifier.
    Box(
        modifier = modifier.wrapContentSize().clip(JupiterShapes.medium)
    ) {
        ConstraintLayout(modifier = modifier.wrapContentSize()) {
            // The gradient box fills the layout and is declared before content, so content is
            // drawn on top of it. With the stops above, firstColor covers the top half and
            // secondColor the bottom half.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            *colors
                        )
                    )
            )
            content()
        }
    }
}

@Composable
fun ThemeSelector(
    selected: ThemeOption,
    accent: AccentOption,
    modifier: Modifier,
    onSelect: (ThemeOption) -> Unit
) {
    // Delegates to ThemeSettingsContent with the same four values, only in a different order.
    ContentSlot { ThemeSettingsContent(modifier, selected, accent, onSelect) }
}
