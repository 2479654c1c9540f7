/*
 * Builds the add-rule wizard screen: a title, then a two-entry action list, then, only for rules
 * whose action state change is On or Off and whose evdaVo is non-empty, a header with a clickable
 * link and one SmartPlugRow per entry. Every user choice reaches the caller through onAction,
 * which each click handler and nested content receives. Beyond remembered handlers, the page holds
 * no state of its own.
 */
package app.automation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.domain.automation.model.StateChangeModel
import jupiter.JupiterActionList
import jupiter.JupiterListItem
import kotlinx.collections.immutable.toImmutableList
import textstyle.normalized
import app.theme2.AppTheme
import typography.withLineHeight

@Composable
fun AddRuleWizardPage(
    modifier: Modifier,
    rule: AutomationRuleModel,
    theme: AppTheme,
    onAction: (AutomationRuleModel) -> Unit
) {
  // Top padding is added to the caller's modifier, so padding or sizing set by the caller still
  // applies.
  Column(modifier = modifier.padding(top = 36.dp)) {
    val value = theme.getString(2131951859)
    val value2 = theme.typography.title
    Text(text = value, textAlign = TextAlign.Start, style = value2)
    val listModifier = Modifier.padding(top = 8.dp)
    val value3 = theme.getString(2131953418)
    // Arguments are positional. The click handler is remembered per onAction, so it is rebuilt
    // only when the callback changes. The content lambda is recreated on each recomposition, so it
    // captures the rule of the current composition.
    val firstOption = JupiterListItem.Action(
        value3, null, AddRuleWizardIcons.firstOption, null, null, null, null, false,
        remember(onAction) { FirstOptionClick(onAction, 0) },
        { FirstOptionContent(rule, onAction) },
        remember("AutomationRule.AddRuleWizard.Screen.Action") { FirstOptionTag(1) },
    )
    val value4 = theme.getString(2131953417)
    // Built the same way as the first option; the two differ in text, icon, click handler, content
    // and tag classes.
    val secondOption = JupiterListItem.Action(
        value4, null, AddRuleWizardIcons.secondOption, null, null, null, null, false,
        remember(onAction) { SecondOptionClick(onAction, 0) },
        { SecondOptionContent(rule, onAction) },
        remember("AutomationRule.AddRuleWizard.Screen.Action") { SecondOptionTag(1) },
    )
    JupiterActionList(listOf(firstOption, secondOption).toImmutableList(), listModifier)
    // Example: state change On with two evdaVo entries shows the header and both rows. Any other
    // state change, or an empty evdaVo, ends the page after the action list.
    if (rule.action.stateChange in setOf(StateChangeModel.On, StateChangeModel.Off) &&
        rule.evdaVo.isNotEmpty()) {
      Row(
          modifier = Modifier.padding(top = 24.dp, bottom = 12.dp).fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically,
      ) {
        val value5 = theme.getString(2131953297)
        // weight(1f) gives this label the leftover width of the row, which pushes the clickable
        // link to the row's end.
        Text(
            text = value5,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = theme.typography.subtitle.normalized().withLineHeight(1.2f),
        )
        // The handler is keyed on onAction alone, so the same click object is kept when only the
        // evdaVo selection changes.
        val selectModifier =
            Modifier.clickable(onClick = remember(onAction) { SmartPlugSelectionClick(onAction) })
        // all() is true for an empty list, but this block runs only when evdaVo is non-empty.
        val plugs = rule.evdaVo.toImmutableList()
        // The label depends on whether every smart plug is already selected.
        val selectionText = if (plugs.all { it.isSelected }) 2131953434 else 2131953231
        // Example: with two entries both selected, 2131953434 is chosen; if either one is
        // unselected, 2131953231 is used. Either text is drawn in the theme's link color.
        val annotated = buildAnnotatedString {
          withStyle(SpanStyle(color = theme.colors.text.link)) {
            append(theme.getString(selectionText))
          }
        }
        Text(
            text = annotated,
            modifier = selectModifier,
            style = theme.typography.body.normalized().withLineHeight(1.2f),
        )
      }
      LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Rows are sorted by label in a new list, so rule.evdaVo itself keeps its order.
        items(rule.evdaVo.sortedBy { it.label }) { plug ->
          SmartPlugRow(plug, onAction)
        }
      }
    }
  }
}
