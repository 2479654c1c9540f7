/*
 * Builds no-argument lambdas for click handlers: one hands a captured rule to a callback, two
 * record a login checkpoint and then navigate from SettingsFragment, and two call a method on
 * manager and then close the selection menu.
 */
package app.automation.ui

import androidx.compose.foundation.text.selection.U_2
import base.CheckpointTarget
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.models.MainFragment
import com.selvozo.tc.ui.home.settings.SettingsFragment
import com.selvozo.tc.ui.settings.ContactsFragment
import com.selvozo.tc.ui.settings.locks.LocksSettingsFragment
import menu.SelectionMenuState

/**
 * rule is fixed when the lambda is built, so every later call passes that same instance.
 */
internal fun RuleCallbackAction(
    rule: AutomationRuleModel,
    callback: (AutomationRuleModel) -> Unit
): () -> Unit = {
  callback(rule)
}

/**
 * The checkpoint is set before navigation. This differs from the locks action only in the resource
 * id and the target fragment class.
 */
internal fun OpenContactsSettingsAction(
    fragment: SettingsFragment,
    target: CheckpointTarget
): () -> Unit = {
  val login = fragment.login
  login.setCheckpoint(target, MainFragment.Settings, 2131953114)
  fragment.navigateTo(ContactsFragment::class.java)
}

internal fun OpenLocksSettingsAction(
    fragment: SettingsFragment,
    target: CheckpointTarget
): () -> Unit = {
  val login = fragment.login
  login.setCheckpoint(target, MainFragment.Settings, 2131952555)
  fragment.navigateTo(LocksSettingsFragment::class.java)
}

// Runs the selection command, then closes the menu.
internal fun CopySelectionAction(
    manager: U_2,
    menuState: SelectionMenuState
): () -> Unit = {
  manager.b(false)
  menuState.status.value = SelectionMenuState.Status.Closed
}

internal fun CutSelectionAction(
    manager: U_2,
    menuState: SelectionMenuState
): () -> Unit = {
  manager.m()
  menuState.status.value = SelectionMenuState.Status.Closed
}
