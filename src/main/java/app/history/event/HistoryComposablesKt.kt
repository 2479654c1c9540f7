/*
 * Composables for the history screen: an event row, an empty spacer, an empty bordered box, a day
 * header and a bordered container. All but PanelContainer wrap what they draw in JupiterContext.
 * PanelContainer draws its Surface outside it. HistoryEventItem passes its model, index and
 * modifier to HistoryEventParentRow. PanelTimeHeader builds a title from a PanelTime and tags it
 * with the index. ContentBox and PanelContainer draw the same rounded, transparent surface with a
 * one-dp tertiary border.
 */
package app.history.event

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.datetime.PanelTime
import app.theme2.ContentSlot as JupiterContext
import app.theme2.JupiterDimens
import app.theme2.AppTheme as JupiterTheme
import com.selvozo.crow.history.ui.model.HistoryUiModel
import java.time.format.TextStyle
import java.util.Locale

@Composable
public fun HistoryEventItem(model: HistoryUiModel.HistoryEventItemModel, modifier: Modifier = Modifier, index: Int) {
    JupiterContext {
        HistoryEventParentRow(
            event = model,
            index = index,
            modifier = modifier
        )
    }
}

@Composable
public fun EventSpacer(modifier: Modifier = Modifier, index: Int) {
    JupiterContext {
        Box(modifier = modifier)
    }
}

@Composable
public fun ContentBox(modifier: Modifier = Modifier) {
    JupiterContext {
        Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The 4.dp top padding comes before the Surface's shape and border in the modifier
            // chain, so the gap sits above the outline, not inside it.
            Surface(
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                shape = RoundedCornerShape(JupiterDimens.cornerRadius),
                color = Color.Transparent,
                border = BorderStroke(1.dp, JupiterTheme.colors.foreground.tertiary)
            ) {
                Box(Modifier)
            }
        }
    }
}

@Composable
public fun PanelTimeHeader(panelTime: PanelTime, modifier: Modifier = Modifier, index: Int) {
    JupiterContext {
        // The checks run in order: today, then yesterday, each with a string resource. Any other
        // date gets its full weekday name in the default locale, so a past Monday under an English
        // locale gives "Monday".
        val day = when {
            panelTime.isToday() -> {
                JupiterTheme.stringResource(2131953406)
            }
            panelTime.isYesterday() -> {
                JupiterTheme.stringResource(2131953591)
            }
            else -> {
                panelTime.dateTime.toLocalDate().dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
            }
        }
        val date = panelTime.formatDayMonthLong(Locale.getDefault())
        // Some locales give lowercase weekday names, so the first character is title-cased. Under
        // French, "lundi" becomes "Lundi" and is then joined to the date with ", ".
        val title = listOf(day.replaceFirstChar { it.titlecase(Locale.getDefault()) }, date).joinToString(", ")

        Box(
            modifier = modifier.background(JupiterTheme.colors.background.primary),
            contentAlignment = Alignment.BottomStart
        ) {
            // SemanticsTagSetter marks the title as a heading. The index makes each header's test
            // tag distinct: index 3 gives "History.Screen.Event.Parent.Row.Seq.3".
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp)
                    .semantics(properties = SemanticsTagSetter)
                    .testTag("History.Screen.Event.Parent.Row.Seq.$index"),
                color = JupiterTheme.colors.foreground.secondary,
                style = JupiterTheme.typography.bodySmall
            )
        }
    }
}

@Composable
public fun PanelContainer(modifier: Modifier, content: @Composable (() -> Unit)) {
    // Uses the same shape, transparent colour and border as ContentBox. The caller's content is
    // placed straight inside at full width.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(JupiterDimens.cornerRadius),
        color = Color.Transparent,
        border = BorderStroke(1.dp, JupiterTheme.colors.foreground.tertiary)
    ) {
        content()
    }
}
