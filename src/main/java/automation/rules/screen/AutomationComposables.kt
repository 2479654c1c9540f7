/*
 * Renders the automation rule screens as composable functions, and describeStateChange builds the
 * text for a state change. Each rendering function wraps its content in
 * JupiterThemeProvider.provide, then registers a restart lambda built from its own arguments and
 * the caller's changed value. Some of these functions pack a change bit for each argument into a
 * dirty mask. They skip rendering when the mask matches the all-unchanged pattern and
 * startRestartGroup.t() returns true; the rest render on every call. describeStateChange picks a
 * string resource from the StateChangeModel value and may append a detail string.
 */
package automation.rules.screen

import androidx.compose.material3.a3_2
import androidx.compose.ui.Modifier
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.domain.automation.model.StateChangeModel
import app.theme2.AppTheme as JupiterTheme
import designsystem.JupiterThemeProvider
import uistate.RuleActionsState
import uistate.RuleDetailsUiState

/**
 * Has no skip path: the content lambda is rebuilt from uiState and the three handlers on every
 * call, and the restart lambda gets the original changed value, not a computed mask.
 */
fun RuleDetailsPage(uiState: RuleDetailsUiState, addRuleHandler: com.selvozo.crow.home.products.automation.v1.fragments.g_2, backHandler: com.selvozo.crow.home.products.automation.v1.fragments.h_2, listHandler: com.selvozo.crow.home.products.automation.v1.fragments.i_2, modifier: Modifier, onBack: ue.a_2<Unit>, composer: X.l_2, changed: Int) {
    val startRestartGroup = composer.q(-1856854938)
    JupiterThemeProvider.provide(f0.b_2.c(-1579603257, startRestartGroup, I_2(Modifier, uiState, backHandler, listHandler, addRuleHandler, onBack)), startRestartGroup, 6)
    // Content and restart both use the default modifier.
    val endRestartGroup = startRestartGroup.V()
    if (endRestartGroup != null) {
        endRestartGroup.d = J_2(uiState, addRuleHandler, backHandler, listHandler, Modifier, onBack, changed)
    }
}

fun RuleActionButtons(state: RuleActionsState, modifier: Modifier, onAction: ue.a_2<Unit>, composer: X.l_2, changed: Int) {
    val startRestartGroup = composer.q(-299265085)
    var resolvedModifier: Modifier = modifier
    // Bits 0x0e describe state. When the caller left them zero, 4 is set if
    // startRestartGroup.I(state) returns true and 2 otherwise. The modifier slot 0x30 is always
    // set, so modifier never decides whether rendering is skipped.
    var dirty = (if ((changed and 0xe) == 0) (if (startRestartGroup.I(state)) 4 else 2) or changed else changed) or 0x30
    if ((changed and 0x380) == 0) {
        // With changed = 0 and both checks false, dirty = 2 | 0x30 | 128 = 178, and 178 and 0x2db
        // = 146, so the skip branch is taken. If I(state) is true instead, dirty = 180, which
        // masks to 144 and forces rendering.
        dirty = dirty or (if (startRestartGroup.m(onAction)) 256 else 128)
    }
    // Skips when no input changed since the last composition.
    if ((dirty and 0x2db) == 146 && startRestartGroup.t()) {
        startRestartGroup.v()
    } else {
        // Only this branch replaces the incoming modifier with Modifier. On the skip branch
        // resolvedModifier keeps the argument, and the restart lambda below gets whichever value
        // resulted.
        resolvedModifier = Modifier
        JupiterThemeProvider.provide(f0.b_2.c(1260410020, startRestartGroup, B_2(resolvedModifier, state, onAction)), startRestartGroup, 6)
    }
    val endRestartGroup = startRestartGroup.V()
    if (endRestartGroup != null) {
        endRestartGroup.d = N.c0_2(state, resolvedModifier, onAction, changed)
    }
}

/**
 * Renders on every call with no dirty check, and forwards the given modifier to both the content
 * lambda and the restart lambda.
 */
fun RuleDetailsLayout(uiState: RuleDetailsUiState, addRuleHandler: com.selvozo.crow.home.products.automation.v1.fragments.g_2, listHandler: com.selvozo.crow.home.products.automation.v1.fragments.i_2, onBack: ue.a_2<Unit>, scope: Mf.c_2, snackbarHostState: a3_2, modifier: Modifier, composer: X.l_2, changed: Int) {
    val startRestartGroup = composer.q(-1484016292)
    JupiterThemeProvider.provide(f0.b_2.c(268957339, startRestartGroup, U_2(uiState, modifier, onBack, listHandler, addRuleHandler, scope, snackbarHostState)), startRestartGroup, 6)
    val endRestartGroup = startRestartGroup.V()
    if (endRestartGroup != null) {
        endRestartGroup.d = V_2(uiState, addRuleHandler, listHandler, onBack, scope, snackbarHostState, modifier, changed)
    }
}

fun ToggleRow(checked: Boolean, listHandler: com.selvozo.crow.home.products.automation.v1.fragments.i_2, composer: X.l_2, changed: Int) {
    val startRestartGroup = composer.q(-1810186490)
    // Two-argument form of the same scheme: checked uses bits 0x0e and listHandler uses 0x70.
    var dirty = if ((changed and 0xe) == 0) (if (startRestartGroup.c(checked)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (startRestartGroup.m(listHandler)) 32 else 16)
    }
    // With both checks false, dirty = 2 | 16 = 18, and 18 and 0x5b = 18, so rendering is skipped.
    // A changed checked gives 20, which masks to 16 and renders.
    if ((dirty and 0x5b) == 18 && startRestartGroup.t()) {
        startRestartGroup.v()
    } else {
        JupiterThemeProvider.provide(f0.b_2.c(402262277, startRestartGroup, Y_2(checked, listHandler)), startRestartGroup, 6)
    }
    val endRestartGroup = startRestartGroup.V()
    if (endRestartGroup != null) {
        endRestartGroup.d = Z_2(checked, listHandler, changed)
    }
}

fun EnabledSwitch(enabled: Boolean, onAction: i0_2, modifier: Modifier, composer: X.l_2, changed: Int) {
    val startRestartGroup = composer.q(-649190767)
    var resolvedModifier: Modifier = modifier
    var dirty = if ((changed and 0xe) == 0) (if (startRestartGroup.c(enabled)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (startRestartGroup.m(onAction)) 32 else 16)
    }
    // The modifier slot 0x180 is forced on, so only enabled and onAction decide skipping. If both
    // are unchanged, dirty = 2 | 16 | 384 = 402, and 402 and 0x2db = 146.
    dirty = dirty or 0x180
    if ((dirty and 0x2db) == 146 && startRestartGroup.t()) {
        startRestartGroup.v()
    } else {
        resolvedModifier = Modifier
        JupiterThemeProvider.provide(f0.b_2.c(767049714, startRestartGroup, b0_2(enabled, resolvedModifier, onAction)), startRestartGroup, 6)
    }
    val endRestartGroup = startRestartGroup.V()
    if (endRestartGroup != null) {
        endRestartGroup.d = c0_2(enabled, onAction, resolvedModifier, changed)
    }
}

fun TimeLabel(hour: Int?, enabled: Boolean, onAction: i0_2, modifier: Modifier, composer: X.l_2, changed: Int) {
    val startRestartGroup = composer.q(-1854066963)
    var resolvedModifier: Modifier = modifier
    var dirty = if ((changed and 0xe) == 0) (if (startRestartGroup.I(hour)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (startRestartGroup.c(enabled)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (startRestartGroup.m(onAction)) 256 else 128)
    }
    // The modifier slot 0xc00 is forced on. With hour, enabled and onAction all unchanged, dirty =
    // 2 | 16 | 128 | 3072 = 3218, and 3218 and 0x16db = 1170, the skip pattern.
    dirty = dirty or 0xc00
    if ((dirty and 0x16db) == 1170 && startRestartGroup.t()) {
        startRestartGroup.v()
    } else {
        resolvedModifier = Modifier
        JupiterThemeProvider.provide(f0.b_2.c(-1855764948, startRestartGroup, f0_2(hour, resolvedModifier, enabled, onAction)), startRestartGroup, 6)
    }
    val endRestartGroup = startRestartGroup.V()
    if (endRestartGroup != null) {
        endRestartGroup.d = g0_2(hour, enabled, onAction, resolvedModifier, changed)
    }
}

fun RuleSummary(model: AutomationRuleModel, enabled: Boolean, listHandler: com.selvozo.crow.home.products.automation.v1.fragments.i_2, composer: X.l_2, changed: Int) {
    val startRestartGroup = composer.q(169791604)
    JupiterThemeProvider.provide(f0.b_2.c(-222834125, startRestartGroup, l0_2(model, enabled, listHandler)), startRestartGroup, 6)
    val endRestartGroup = startRestartGroup.V()
    if (endRestartGroup != null) {
        // Besides the arguments and changed, B9.Y_2 also receives a trailing 1.
        endRestartGroup.d = B9.Y_2(model, enabled, listHandler, changed, 1)
    }
}

// Label of a state change, followed by its detail unless the change is undefined.
fun describeStateChange(state: he.n_2<*, *>, composer: X.l_2): String {
    composer.J(-1226221109)
    val sb = StringBuilder()
    // state.s is cast to StateChangeModel, so a null or other type throws before any text is
    // built. Only DisarmToPartialArm and PartialArmToDisarm have their own resources; every other
    // value, Undefined included, takes the fallback.
    sb.append(JupiterTheme.stringResource(when (state.s as StateChangeModel) {
        StateChangeModel.DisarmToPartialArm -> 2131951771
        StateChangeModel.PartialArmToDisarm -> 2131951770
        else -> 2131951775
    }, composer, 0))
    // Example: for DisarmToPartialArm with t equal to "x", the result is the label, then " · ",
    // then "x". For Undefined only the fallback label is returned, and t is never read or cast.
    if (state.s != StateChangeModel.Undefined) {
        sb.append(" · ")
        sb.append(state.t as String)
    }
    val string = sb.toString()
    composer.B()
    return string
}
