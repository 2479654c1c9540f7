/*
 * Renders a live-app tile from a JupiterLiveAppState. LiveAppContent picks a spinner, an error row
 * with a label, or caller-supplied result content by the state's subtype, then can overlay a
 * caution badge. The error and result paths both end in LabelText, which shows a one-line label
 * and swaps to a shorter string once the full one overflows. Each state view wraps itself in
 * JupiterThemeOptional with no resource provider, and the label reads its colours and footnote
 * style from JupiterTheme.
 */
package app.liveapp.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import com.selvozo.jupiter.models.liveapp.JupiterLiveAppState
import components.ActionListItem
import app.ui.compose.IconBadge
import testing.exposeTestTag
import app.theme2.AppTheme as JupiterTheme
import app.theme2.JupiterThemeOptional
import theme.badgeSize
import theme.badgeSpacing
import typography.limitFontScale

/**
 * footerString and shortFooterString feed the label in both the error and result states, as its
 * full and short text; testContent is drawn above the label only in the result state.
 */
@Composable
fun LiveAppContent(
    liveAppState: JupiterLiveAppState<*>,
    errorCode: Int,
    footerString: String,
    shortFooterString: String,
    progress: Int,
    modifier: Modifier = Modifier,
    delayMs: Float = 1f,
    errorTitle: String? = null,
    isScanning: Boolean = false,
    isWarning: Boolean = false,
    onActionRequiredSettingsError: () -> Unit = {},
    testContent: @Composable () -> Unit
) {
    Box(modifier = modifier) {
        // Any state other than Loading, Error or Result draws nothing here, though the warning
        // badge below can still appear.
        when (liveAppState) {
            is JupiterLiveAppState.Loading -> {
                LoadingIndicator(
                    progress = progress,
                    isScanning = isScanning,
                    delayMs = delayMs
                )
            }
            is JupiterLiveAppState.Error -> {
                // With errorTitle null the row repeats footerString, so the same text can show
                // both in the row and in the label beneath it.
                ShowErrorState(
                    type = errorCode,
                    title = errorTitle,
                    subtitle = footerString,
                    footer = shortFooterString,
                    isWarning = isScanning,
                    onClick = onActionRequiredSettingsError
                )
            }
            is JupiterLiveAppState.Result -> {

                // Two entries in data give true, while a single entry or an empty list gives
                // false.
                val hasPredictiveActions = liveAppState.data.size > 1

                ResultContent(
                    liveAppState = liveAppState,
                    title = footerString,
                    subtitle = shortFooterString,
                    isError = isScanning,
                    hasPredictiveActions = hasPredictiveActions,
                    actionContent = testContent
                )
            }
            else -> {

            }
        }

        // Drawn after the state content inside the same Box, so the badge stacks on top of it,
        // pinned to the top-end corner and inset 4 dp from the end.
        if (isWarning) {
            IconBadge(
                "!",
                JupiterIconBadgeStyle.Caution,
                Modifier
                    .padding(end = 4.dp, bottom = 4.dp)
                    .align(Alignment.TopEnd)
                    .testTag("Live.App.Warning.Badge")
                    .exposeTestTag(),
                badgeSize,
                badgeSpacing
            )
        }
    }
}

@Composable
private fun LoadingIndicator(
    progress: Int,
    isScanning: Boolean,
    delayMs: Float,
    modifier: Modifier = Modifier
) {
    // The 24 dp box centres a 20 dp spinner, leaving 2 dp on every side.
    JupiterThemeOptional(resourceProvider = null) {
        Box(
            modifier = modifier.size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                strokeWidth = 2.dp,
                modifier = Modifier.size(20.dp)
            )
        }
    }
}

@Composable
private fun ShowErrorState(
    type: Int,
    title: String?,
    subtitle: String,
    footer: String,
    isWarning: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    JupiterThemeOptional(resourceProvider = null) {
        Column(
            modifier = modifier
        ) {
            // type is used as a drawable resource id for the row's icon, and taps on the row go to
            // onClick.
            TextRow(
                icon = type,
                text = title ?: subtitle,
                modifier = Modifier,
                onClick = onClick
            )
            LabelText(
                theme = JupiterTheme,
                text = subtitle,
                shortText = footer
            )
        }
    }
}

@Composable
private fun ResultContent(
    liveAppState: JupiterLiveAppState<*>,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    isError: Boolean,
    hasPredictiveActions: Boolean,
    actionContent: @Composable () -> Unit
) {
    JupiterThemeOptional(resourceProvider = null) {
        Column(
            modifier = modifier
                .padding(4.dp)
        ) {
            // The caller's content sits above the label, and the 4 dp padding applies around both.
            actionContent()
            LabelText(
                theme = JupiterTheme,
                text = title,
                shortText = subtitle
            )
        }
    }
}

@Composable
private fun TextRow(
    icon: Int,
    text: String,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The text lambda and the icon lambda are passed positionally, and the other lambda slots are
    // given empty content.
    ActionListItem(
        Unit,
        { Text(text = text) },
        { Icon(painter = painterResource(icon), contentDescription = null) },
        { },
        modifier.fillMaxSize(),
        onClick = onClick
    ) { }
}

@Composable
private fun OptionsMenu(
    listState: LazyListState,
    selectedIndex: Int,
    options: MenuOptions,
    itemStyle: J.b_2,
    color: Color,
    textColor: Color,
    selectionState: State<*>,
    modifier: Modifier
) {
    LazyRow(
        modifier = modifier.height(54.dp),
        state = listState,
        horizontalArrangement = Arrangement.Center
    ) {
    }
}

@Composable
private fun LabelText(
    theme: JupiterTheme,
    text: String,
    shortText: String
) {
    // remember is keyed on text and shortText, so a new argument resets the label to the full
    // text before the overflow check runs again.
    val currentText = remember(text, shortText) { mutableStateOf(text) }
    // Clipping to one line with an ellipsis is what lets the layout report visual overflow, which
    // the callback below relies on.
    Text(
        text = currentText.value,
        modifier = Modifier.fillMaxWidth(),
        color = theme.colors.content.secondary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        // Falls back to the shorter text when the full one does not fit
        onTextLayout = { result ->
            if (result.hasVisualOverflow) {
                // Changing the state recomposes the label with shortText; if that still overflows,
                // the value is set to what it already holds, which does not trigger a new
                // recomposition, so the short text stays ellipsised.
                currentText.value = shortText
            }
        },
        style = theme.typography.footnote.limitFontScale(1.5f)
    )
}
