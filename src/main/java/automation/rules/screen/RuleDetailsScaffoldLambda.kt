/*
 * Builds the rule-details screen for a given AppTheme. It keeps one snackbar host state and one
 * coroutine scope across recompositions and works out whether saving is allowed. All of this goes
 * to RuleDetailsHost, which becomes the content of a SnackbarHostLayout whose snackbar slot is
 * ChimeThemeContent.
 */
package automation.rules.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.selvozo.crow.home.products.automation.v1.fragments.AppBarActionHandler
import com.selvozo.crow.home.products.automation.v1.fragments.AppBarBackHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RuleDetailsEventHandler
import com.selvozo.crow.home.products.automation.v1.fragments.SnackbarShownHandler
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.domain.automation.model.StateChangeModel
import app.automation.rules3.AutomationRulesUiState
import app.components.SnackbarHostLayout
import app.theme2.AppTheme
import app.ui.semantics.exposeTestTags

/**
 * Handler fields are passed on under other names: $onRuleChanged becomes onCloseScreen,
 * $onStateChanged becomes onBackClicked and $onNameChanged becomes onRuleChanged.
 */
internal class RuleDetailsScaffoldLambda(
    private val `$viewState`: AutomationRulesUiState,
    private val `$rule`: AutomationRuleModel,
    private val `$modifier`: Modifier,
    private val `$onRuleChanged`: AppBarBackHandler,
    private val `$onStateChanged`: AppBarActionHandler,
    private val `$isEditable`: Boolean,
    private val `$onNameChanged`: RuleDetailsEventHandler,
    private val `$onSaveClicked`: SnackbarShownHandler
) : Function3<AppTheme, Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        appTheme: AppTheme,
        p1: Composer?,
        p2: Int
    ) {
        val isAdmin = `$viewState`.isAdmin
        // Remembered so that one host state survives recompositions. The same instance is given
        // both to SnackbarHostLayout and to RuleDetailsHost, so snackbars shown through the host
        // appear in the layout.
        val snackbarHostState = remember {
            SnackbarHostState()
        }
        val coroutineScope = rememberCoroutineScope()

        // Recomputed only when the state or rule instance changes. The result is true only when
        // all three checks hold: not loading, a non-empty time and a state change other than
        // Undefined. For example, isLoading false with an empty timeWhen.time gives false.
        val saveButtonEnabled = remember(`$viewState`, `$rule`) {
            !`$viewState`.isLoading &&
                    `$rule`.timeWhen.time.isNotEmpty() &&
                    `$rule`.action.stateChange != StateChangeModel.Undefined
        }

        // Test tags are added on top of the caller's modifier, keeping whatever it already
        // carries.
        val contentModifier = `$modifier`.exposeTestTags().testTag("AutomationRule.RuleDetails.Screen")
        val snackbarHost =
            ChimeThemeContent(viewState = `$viewState`)
        val host =
            RuleDetailsHost(
                theme = appTheme,
                onCloseScreen = `$onRuleChanged`,
                isEnabledChanged = saveButtonEnabled,
                onBackClicked = `$onStateChanged`,
                isEditable = `$isEditable`,
                rule = `$rule`,
                isAdmin = isAdmin,
                onRuleChanged = `$onNameChanged`,
                viewState = `$viewState`,
                onSaveClicked = `$onSaveClicked`,
                coroutineScope = coroutineScope,
                snackBarHostState = snackbarHostState
            )

        SnackbarHostLayout(
            hostState = snackbarHostState,
            snackbar = snackbarHost,
            modifier = contentModifier,
            content = host
        )
    }
}
