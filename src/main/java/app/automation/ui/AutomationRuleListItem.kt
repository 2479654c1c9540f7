/*
 * Builds one row of the rules list from a rule. It picks the title and subtitle from the name and
 * description, and a badge or an icon as the headline. Clicks and menu actions go back to the
 * caller with the same rule.
 */
package app.automation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.compose.AppListItemDetailed
import app.ui.modifier.contentAlpha
import com.selvozo.domain.automation.model.AutomationRuleModel

/**
 * List item for the automation rules list.
 */
@Composable
internal fun AppTheme.AutomationRuleListItem(
	rule: AutomationRuleModel,
	enabled: Boolean,
	onAction: (AutomationRuleModel) -> Unit,
	onSelect: (AutomationRuleModel) -> Unit
	) {
	// A rule without a name shows its description as the title.
	val (title, subTitle) = if (rule.name.isNotEmpty()) {
		rule.name to ruleDescriptionText(rule.description)
	} else {
		// For example, an empty name gives the description text as the title and a null subtitle,
		// so that text is not passed twice.
		ruleDescriptionText(rule.description) to null
	}

	// rule.isNew() decides between the new-rule badge and the regular rule icon.
	val headlineIcon: @Composable () -> Unit = if (rule.isNew()) {
		{
			NewRuleBadge()
		}
	} else {
		{
			RuleIcon()
		}
	}

	AppListItemDetailed(
		title = title,
		modifier = Modifier
			.padding(bottom = 8.dp)
			.testTag("AutomationRules.Screen.List.Item")
			.contentAlpha(1f),
		subTitle = subTitle,
		subTitleColor = AppTheme.colors.text.secondary,
		action = {
			RuleItemMenu(rule, onAction)
		},
		enabled = enabled,
		headlineIcon = headlineIcon,
		onClick = { onSelect(rule) },
	                       )
}
