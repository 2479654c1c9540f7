package app.settings.theme

import app.theme2.ContentSlot
import N.n0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.crow.settings.model.ThemeOption
import designsystem.AppStrings
import designsystem.ThemePreviewStyle
import app.ui.components.AccentColors

@Composable
fun showDescription(
    description: String,
    firstColor: Long,
    secondColor: Long,
    selected: Boolean,
    modifier: Modifier,
) {
    ContentSlot(AlertState(firstColor, description, modifier, selected, secondColor))
}

@Composable
fun AccentSelector(
    description: String,
    accentOption: AccentOption,
    selectedAccent: AccentOption,
    color: Long,
    modifier: Modifier,
    onSelect: (AccentOption) -> Unit,
) {
    ContentSlot(
        AccentOptionItemContent(
            modifier,
            onSelect,
            accentOption,
            selectedAccent,
            description,
            color
        )
    )
}

@Composable
fun AccentPicker(
    selected: AccentOption,
    modifier: Modifier,
    onSelect: (AccentOption) -> Unit
) {
    ContentSlot(AccentScreenContent(modifier, selected, onSelect))
}

@Composable
fun ThemeAccentPicker(
  selectedTheme: ThemeOption,
  selectedAccent: AccentOption,
  modifier: Modifier = Modifier,
  onSelect: (ThemeOption) -> Unit,
  onAccentSelect: (AccentOption) -> Unit,
) {
    // The scroll state is remembered here and passed down, so the scroll position survives
    // recomposition of the content.
    val scrollState = rememberScrollState()
    ContentSlot(
        ThemeSettingsContent(
            modifier,
            scrollState,
            selectedTheme,
            selectedAccent,
            onSelect,
            onAccentSelect
        )

    )
}

@Composable
fun ThemeOptionButton(
    labelRes: Int,
    iconRes: Int,
    option: ThemeOption,
    optionSelected: ThemeOption,
    accentOption: AccentOption,
    modifier: Modifier,
    onClick: (ThemeOption) -> Unit,
) {
    // The lambda captures this button's option, so onClick learns which theme was tapped without
    // the caller tracking it.
    val onClickAction: () -> Unit = { onClick(option) }
    val clickModifier = modifier.clickable(onClick = onClickAction)
    val label = AppStrings.text(labelRes)
    val painter = painterResource(iconRes)
    // Only the option equal to optionSelected shows as selected; the others render unselected.
    val selected : Boolean = optionSelected == option
    var firstColor: Long
    var secondColor: Long
    // Auto shows both accent variants side by side.
    when(option) {
        ThemeOption.AUTO -> {
            firstColor = AccentColors.accentColor(accentOption)
            secondColor = AccentColors.accentColorLight(accentOption)
        }
        // Light and Dark give both halves the same color, so the hard-edged split renders as one
        // solid color.
        ThemeOption.LIGHT -> {
            firstColor = AccentColors.accentColor(accentOption)
            secondColor = AccentColors.accentColor(accentOption)
        }
        ThemeOption.DARK -> {
            // Dark uses only the light accent variant on both halves.
            firstColor = AccentColors.accentColorLight(accentOption)
            secondColor = AccentColors.accentColorLight(accentOption)
        }
    }
    val onOptionClick: () -> Unit = { onClick(option) }
    OptionButton(label, painter, firstColor, secondColor, selected, clickModifier, onOptionClick)
}

@Composable
fun OptionButton(
    label: String,
    painter: Painter,
    firstColor: Long,
    secondColor: Long,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    ContentSlot(ThemeOptionRowLambda(modifier, firstColor, secondColor, label, selected, onClick, painter))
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
    Box(
        modifier = n0_2.e(modifier.wrapContentSize(), ThemePreviewStyle)
    ) {
        ConstraintLayout(modifier = modifier.wrapContentSize()) {
            // The gradient Box is placed before content(), so it paints first and the content sits
            // on top of it.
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
    ContentSlot(ThemeSettingsLambda(modifier, selected, accent, onSelect))
}
