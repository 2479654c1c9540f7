/*
 * Renders the rule-details body in three steps. While loading, a BadgeBox sits in a full-width
 * Box. Next comes a column with a name label and a text field showing the rule's name, given a
 * remembered ListItemLookup built from two handlers. Last, an effect runs
 * RuleDetailsSnackbarEffect each time operationStatus changes.
 */
package automation.rules.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.automation.rules3.AutomationRulesUiState
import app.components.BadgeBox
import app.components.BasicTextFieldCore
import app.theme2.AppTheme
import app.ui.semantics.exposeTestTags
import com.selvozo.crow.R
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.crow.home.products.automation.v1.fragments.RuleDetailsEventHandler
import com.selvozo.crow.home.products.automation.v1.fragments.SnackbarShownHandler
import kotlinx.coroutines.CoroutineScope
import app.daldenix.ListItemLookup

internal class RuleDetailsPageContentLambda(
    private val `$viewState`: AutomationRulesUiState,
    private val `$stringProvider`: AppTheme,
    private val `$onSnackbarShown`: SnackbarShownHandler,
    private val `$rule`: AutomationRuleModel,
    private val `$onStateChanged`: RuleDetailsEventHandler,
    private val `$onNameChanged`: (String) -> Unit,
    private val `$focusRequester`: FocusRequester,
    private val `$coroutineScope`: CoroutineScope,
    private val `$snackbarHostState`: SnackbarHostState
) : Function3<ColumnScope, Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        p1: ColumnScope,
        p2: Composer?,
        p3: Int
    ) {
        // Emitted only while isLoading is true, so the Box takes no space once loading ends.
        if(`$viewState`.isLoading) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                BadgeBox(
                    modifier = Modifier
                        .padding(top = 8.dp, end = 10.dp)
                        .size(24.dp)
                        .align(Alignment.TopEnd),
                    composer = p2
                )
            }
        }

        Column {
            Text(
                text = `$stringProvider`.getTitle(R.string.automation_create_rule_name_label, p2, 0),
                modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp),
                textAlign = TextAlign.Start,
                style = `$stringProvider`.typography(p2).label
            )

            // Hide the keyboard while loading
            if (`$viewState`.isLoading) {
                // Runs on every composition while loading. current can be null when no keyboard
                // controller is provided, hence the safe call.
                LocalSoftwareKeyboardController.current?.hide()
            }

            // Keyed on both handlers, so the same ListItemLookup is reused across recompositions
            // and rebuilt only when either handler instance changes. Without the keys' remember,
            // the text field would get a new listener on every recomposition.
            val listener = remember(`$onStateChanged`, `$onNameChanged`) {
                ListItemLookup(
                    onStateChanged = `$onStateChanged`,
                    onNameChanged = `$onNameChanged`
                )
            }

            // Shows the rule's current name with isError fixed to false. Pressing Done on the
            // keyboard calls freeFocus on the shared focusRequester.
            BasicTextFieldCore(
                text = `$rule`.name,
                listener = listener,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 3.dp)
                    .testTag("AutomationRule.RuleDetails.Screen.Name")
                    .exposeTestTags(),
                isError = false,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text
                ),
                keyboardActions = KeyboardActions(onDone = { `$focusRequester`.freeFocus() })
            )
        }

        // Read here during composition because the call needs the composer; the suspend block of
        // LaunchedEffect below cannot make it.
        val resourceProvider = `$stringProvider`.resourceProvider(p2)
        // Wrapping the handler in State lets a running effect reach the newest handler passed in,
        // without restarting the effect when only the handler changes.
        val onSnackbarShown = rememberUpdatedState(`$onSnackbarShown`)
        // Restarts whenever operationStatus changes, for example from null to a Success status,
        // and cancels the previous run. A change back to null also restarts it, but the effect
        // then does nothing. The snackbar itself is launched in $coroutineScope, so cancelling the
        // effect does not cancel it.
        LaunchedEffect(`$viewState`.operationStatus) {
            RuleDetailsSnackbarEffect(
                `$viewState` = `$viewState`,
                coroutineScope = `$coroutineScope`,
                snackbarHostState = `$snackbarHostState`,
                resourceProvider = resourceProvider,
                `$onSnackbarDismissed` = onSnackbarShown
            ).invokeSuspend()
        }
    }
}
