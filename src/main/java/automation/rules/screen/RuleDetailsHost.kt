/*
 * Builds the rule details screen. RuleDetailsHost holds the rule, its flags, the handlers and the
 * UI state, and when invoked it emits a layout node with a TopBar and a PageSurface. The surface
 * content comes from RuleDetailsScaffoldContent, which wraps a JupiterPage around
 * RuleDetailsContentBody; each level forwards the constructor values down as arguments. The body
 * shows the title, description, time and weekday selectors, the action section with its state
 * change selector and a footnote, and in one case a delete button. It then hands uiState.event to
 * an effect built by k. The handlers are remembered, so they are rebuilt only when their inputs
 * report a change.
 */
package automation.rules.screen

import X.t1_2
import androidx.compose.material3.H3_2
import androidx.compose.material3.a3_2
import androidx.compose.ui.Modifier
import com.selvozo.domain.automation.model.AutomationRuleModel
import components.JupiterButton
import app.ui.compose.JupiterPage
import components.PageSurface
import components.PageTitle
import components.TopBar
import app.theme2.AppTheme as JupiterTheme
import app.theme2.JupiterDimens as Spacing
import uistate.RuleDetailsUiState
import widgets.StateChangeSelector
import widgets.TimeSelector
import widgets.WeekdaySelector

/**
 * The constructor values are read only inside invoke and passed on as arguments. ve.m_2<Unit>(2)
 * takes 2, matching the two parameters of invoke.
 */
class RuleDetailsHost(
    val stringResources: JupiterTheme,
    val callbacks: com.selvozo.crow.home.products.automation.v1.fragments.c_2,
    val isLoading: Boolean,
    val actions: com.selvozo.crow.home.products.automation.v1.fragments.b_2,
    val isEnabled: Boolean,
    val rule: AutomationRuleModel,
    val isEditable: Boolean,
    val listener: com.selvozo.crow.home.products.automation.v1.fragments.d_2,
    val uiState: RuleDetailsUiState,
    val viewModel: com.selvozo.crow.home.products.automation.v1.fragments.e_2,
    val scope: Mf.c_2,
    val snackbarHostState: a3_2
) : ve.m_2<Unit>(2), ue.p_2<X.l_2, Int, Unit> {
    override fun invoke(localComposer: X.l_2, changed: Int) {
        // Skip test on the caller's flags: changed = 2 gives 2 and 11 = 2, so the body is skipped
        // when localComposer.t() is true. changed = 3 gives 3, and the content is emitted.
        if ((changed and 11) == 2 && localComposer.t()) {
            localComposer.v()
        } else {
            val s = Modifier
            val measurePolicy = F.q_2.a(F.d_2.c, k0.b_2.a_2.m, localComposer, 0)
            val currentComposerLocal = localComposer.D()
            val localMap = localComposer.z()
            val materialized = androidx.compose.ui.c_2.c(localComposer, s)
            val factory = androidx.compose.ui.node.g_2.a_2.b_4
            // A layout node can only be emitted into a UI applier.
            if (localComposer.u() == null) {
                A.w_2.C()
                throw NullPointerException()
            }
            localComposer.s()
            // factory is passed only when n() returns true; otherwise A() runs. Either way, the
            // t1_2.a calls that follow receive measurePolicy, localMap and materialized, each with
            // its own g_2.a_2 member.
            if (localComposer.n()) {
                localComposer.f(factory)
            } else {
                localComposer.A()
            }
            t1_2.a(localComposer, measurePolicy, androidx.compose.ui.node.g_2.a_2.e)
            t1_2.a(localComposer, localMap, androidx.compose.ui.node.g_2.a_2.d_4)
            var propertyUpdater = androidx.compose.ui.node.g_2.a_2.f
            // propertyUpdater runs only when n() is true or when g() differs from the value that
            // D() returned before the node began.
            if (localComposer.n() || localComposer.g() != currentComposerLocal) {
                n4.a_2.b(currentComposerLocal, localComposer, currentComposerLocal, propertyUpdater)
            }
            t1_2.a(localComposer, materialized, androidx.compose.ui.node.g_2.a_2.c_4)
            // isLoading is handed only to TopBar; nothing else in this class reads it.
            TopBar.render(JupiterTheme.stringResource(2131951822, localComposer, 0), callbacks, JupiterTheme.stringResource(2131952767, localComposer, 0), isLoading, null, actions, localComposer, 0, 16)
            // RuleDetailsScaffoldContent is called on every pass through this branch, so a new
            // content object holding the current field values is built each time.
            PageSurface.render(null, 0L, f0.b_2.c(527881675, localComposer, RuleDetailsScaffoldContent(isEnabled, rule, stringResources, isEditable, listener, uiState, viewModel, scope, snackbarHostState)), localComposer, 384, 3)
            localComposer.H()
        }
    }

    /**
     * The parameters shadow the class fields of the same names. The returned lambda uses the same
     * 11/2 skip test as invoke and otherwise wraps the body in JupiterPage.
     */
    private fun RuleDetailsScaffoldContent(isEnabled: Boolean, rule: AutomationRuleModel, stringResources: JupiterTheme, isEditable: Boolean, listener: com.selvozo.crow.home.products.automation.v1.fragments.d_2, uiState: RuleDetailsUiState, viewModel: com.selvozo.crow.home.products.automation.v1.fragments.e_2, scope: Mf.c_2, snackbarHostState: a3_2): ue.p_2<X.l_2, Int, Unit> {
        return object : ve.m_2<Unit>(2), ue.p_2<X.l_2, Int, Unit> {
            override fun invoke(localComposer: X.l_2, changed: Int) {
                if ((changed and 11) == 2 && localComposer.t()) {
                    localComposer.v()
                } else {
                    JupiterPage.render(null, f0.b_2.c(1593494356, localComposer, RuleDetailsContentBody(isEnabled, rule, stringResources, isEditable, listener, uiState, viewModel, scope, snackbarHostState)), localComposer, 48, 1)
                }
            }
        }
    }

    // Scrollable column with the rule's title, schedule, action and the optional delete button.
    private fun RuleDetailsContentBody(isEditMode: Boolean, rule: AutomationRuleModel, stringResources: JupiterTheme, canDelete: Boolean, listener: com.selvozo.crow.home.products.automation.v1.fragments.d_2, uiState: RuleDetailsUiState, viewModel: com.selvozo.crow.home.products.automation.v1.fragments.e_2, scope: Mf.c_2, snackbarHostState: a3_2): ue.q_2<F.j_2, X.l_2, Int, Unit> {
        // Mapping from the host: isEditMode receives the host's isEnabled, and canDelete receives
        // its isEditable.
        return object : ve.m_2<Unit>(3), ue.q_2<F.j_2, X.l_2, Int, Unit> {
            @Suppress("UNCHECKED_CAST")
            override fun f(pageScope: F.j_2, localComposer: X.l_2, changed: Int) {
                // 0x51 keeps bits 0, 4 and 6. Only a masked result of 16 allows the skip, which
                // returns before any node is emitted.
                if ((changed and 0x51) == 16 && localComposer.t()) {
                    localComposer.v()
                    return
                }
                val s = Modifier
                // columnModifier, not s, is what gets materialized into this column's node, so the
                // value from A.L0_2.f applies to the whole body.
                val columnModifier = A.L0_2.l(s, A.L0_2.f(localComposer))
                val measurePolicy = F.q_2.a(F.d_2.c, k0.b_2.a_2.m, localComposer, 0)
                val currentComposerLocal = localComposer.D()
                val localMap = localComposer.z()
                val materialized = androidx.compose.ui.c_2.c(localComposer, columnModifier)
                val factory = androidx.compose.ui.node.g_2.a_2.b_4
                // A layout node can only be emitted into a UI applier.
                if (localComposer.u() == null) {
                    A.w_2.C()
                    throw NullPointerException()
                }
                localComposer.s()
                if (localComposer.n()) {
                    localComposer.f(factory)
                } else {
                    localComposer.A()
                }
                t1_2.a(localComposer, measurePolicy, androidx.compose.ui.node.g_2.a_2.e)
                t1_2.a(localComposer, localMap, androidx.compose.ui.node.g_2.a_2.d_4)
                val propertyUpdater = androidx.compose.ui.node.g_2.a_2.f
                if (localComposer.n() || localComposer.g() != currentComposerLocal) {
                    n4.a_2.b(currentComposerLocal, localComposer, currentComposerLocal, propertyUpdater)
                }
                t1_2.a(localComposer, materialized, androidx.compose.ui.node.g_2.a_2.c_4)
                val titleModifier = androidx.compose.foundation.layout.f_2.j(androidx.compose.foundation.layout.g_2.d(s, 1.0f), 0.0f, 0.0f, 0.0f, Spacing.medium, 7)
                localComposer.J(-372030223)
                // Example: host isEnabled = true shows rule.name, while false shows the fixed
                // resource text whatever the rule is called.
                val ruleName = if (isEditMode) rule.name else JupiterTheme.stringResource(2131951864, localComposer, 0)
                localComposer.B()
                PageTitle.render(ruleName, titleModifier, null, null, 0L, null, f0.b_2.c(1393875003, localComposer, e_2(uiState)), localComposer, 1572864, 60)
                val description = JupiterTheme.stringResource(2131951865, localComposer, 0)
                H3_2.b(description, null, 0L, 0L, null, null, null, 0L, null, W0.g_2(5), 0L, 0, false, 0, 0, null, JupiterTheme.typography(localComposer).body, localComposer, 0, 0, 65022)
                val name = rule.name
                val time = rule.timeWhen.time
                // isEditable inverts canDelete: when the host's isEditable is true, all three
                // selectors get false, and when it is false they get true.
                val isEditable = !canDelete
                val empty = X.l_2.a_2.a
                // Time change handler, remembered per listener.
                localComposer.J(-371990957)
                // The handler is rebuilt from listener when timeListenerChanged is true, or when
                // the read value is still the empty marker on the first pass. Otherwise the
                // earlier lambda is reused, so TimeSelector gets the same instance while listener
                // stays the same.
                val timeListenerChanged = localComposer.I(listener)
                var onTimeChange = localComposer.g()
                if (timeListenerChanged || onTimeChange === empty) {
                    onTimeChange = f_2(listener)
                    localComposer.C(onTimeChange)
                }
                localComposer.B()
                // The cast checks only that the value is a ue.l_2. Its type arguments are not
                // checked at runtime, which the suppression on f covers.
                TimeSelector.render(time, null, onTimeChange as ue.l_2<Any?, Unit>, isEditable, name, localComposer, 6)
                val weekdays = rule.timeWhen.weekdays
                // Weekday change handler, remembered per listener.
                localComposer.J(-371979181)
                val weekdaysListenerChanged = localComposer.I(listener)
                var onWeekdaysChange = localComposer.g()
                if (weekdaysListenerChanged || onWeekdaysChange === empty) {
                    onWeekdaysChange = g_2(listener)
                    localComposer.C(onWeekdaysChange)
                }
                localComposer.B()
                // Arguments follow this selector's own order: the flags value 70 and the composer
                // come first, and isEditable comes last.
                WeekdaySelector.render(70, localComposer, null, weekdays, onWeekdaysChange as ue.l_2<Any?, Unit>, isEditable)
                val actionTitle = JupiterTheme.stringResource(2131951863, localComposer, 0)
                H3_2.b(actionTitle, androidx.compose.foundation.layout.f_2.j(s, 0.0f, 24f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, W0.g_2(5), 0L, 0, false, 0, 0, null, JupiterTheme.typography(localComposer).body, localComposer, 48, 0, 65020)
                val stateChange = rule.action.stateChange
                // State change handler, remembered per listener.
                localComposer.J(-371954634)
                val stateListenerChanged = localComposer.I(listener)
                var onStateChange = localComposer.g()
                if (stateListenerChanged || onStateChange === empty) {
                    onStateChange = h_2(listener)
                    localComposer.C(onStateChange)
                }
                localComposer.B()
                // Unlike TimeSelector, StateChangeSelector takes isEditable before its handler.
                StateChangeSelector.render(stateChange, null, isEditable, onStateChange as ue.l_2<Any?, Unit>, null, localComposer, 6)
                val footnoteModifier = androidx.compose.foundation.layout.f_2.j(s, 0.0f, 0.0f, 0.0f, Spacing.large, 7)
                val footnote = JupiterTheme.stringResource(2131951809, localComposer, 0)
                H3_2.b(footnote, footnoteModifier, 0L, 0L, null, null, null, 0L, null, W0.g_2(5), 0L, 0, false, 0, 0, null, JupiterTheme.typography(localComposer).footnote, localComposer, 0, 0, 65020)
                localComposer.J(-371936491)
                // The delete button appears only when the host's isEnabled and isEditable are both
                // true. In that case the selectors above were given isEditable = false.
                if (isEditMode && canDelete) {
                    localComposer.J(-371935009)
                    val uiStateChanged = localComposer.I(uiState)
                    var deleteEnabled = localComposer.g()
                    // deleteEnabled is cached as !uiState.isPending and recomputed only when
                    // uiStateChanged is true or on the first pass. Example: isPending true gives
                    // false, which is then passed to i_2 for the delete handler.
                    if (uiStateChanged || deleteEnabled === empty) {
                        deleteEnabled = !uiState.isPending
                        localComposer.C(deleteEnabled)
                    }
                    val isDeleteEnabled = deleteEnabled as Boolean
                    localComposer.B()
                    localComposer.J(-371928669)
                    // Kotlin's or does not short-circuit, so both c(isDeleteEnabled) and
                    // I(listener) run on every pass, and onDelete is rebuilt when either returns
                    // true.
                    val deleteInputsChanged = localComposer.c(isDeleteEnabled) or localComposer.I(listener)
                    var onDelete = localComposer.g()
                    if (deleteInputsChanged || onDelete === empty) {
                        onDelete = i_2(isDeleteEnabled, listener)
                        localComposer.C(onDelete)
                    }
                    localComposer.B()
                    // onDelete goes in as the first argument, and the label content comes from j_2
                    // built on stringResources. The modifier chain ends with the fixed string
                    // AutomationRule.RuleDetails.Screen.DeleteRuleButton.
                    JupiterButton.render(onDelete as ue.a_2<Unit>, androidx.compose.ui.platform.e_2.a(androidx.compose.foundation.layout.f_2.j(androidx.compose.foundation.layout.g_2.d(s, 1.0f), 0.0f, 8f, 0.0f, 12f, 5), "AutomationRule.RuleDetails.Screen.DeleteRuleButton"), false, 0L, f0.b_2.c(1886292543, localComposer, j_2(stringResources)), localComposer, 24576, 12)
                }
                localComposer.B()
                // applicationResources and viewModelState are read on each pass. They are handed
                // to k together with uiState, scope and snackbarHostState, so the effect below
                // receives the values from the current pass.
                val applicationResources = JupiterTheme.resources(localComposer)
                val viewModelState = N.n0_2.n(viewModel, localComposer)
                // Reacts to each new event of the UI state.
                X.V_2.d(localComposer, uiState.event, k(uiState, scope, snackbarHostState, applicationResources, viewModelState, null))
                localComposer.H()
            }
        }
    }
}
