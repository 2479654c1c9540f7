/*
 * Renders the camera rules screen from a CameraRulesUiState and reports every user action through
 * callbacks. When there is no API error, it shows a header, intro texts and four automation
 * scenario rows. Tapping an enabled row reports the scenario and opens a bottom sheet with two
 * options, and the chosen option is reported back. When an API error is set, it shows an info view
 * with links to open the video app or call support, and a snackbar with the error text. The sheet
 * only appears after the caller has put the tapped scenario into uiState.automationScenario, so
 * the click callback must feed state back before the sheet can show.
 */
package camera.rules

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import app.ui.compose.ListItemBase
import app.ui.compose.showHeader
import com.selvozo.crow.R
import com.selvozo.crow.home.products.video.rules.CameraRuleActionType
import kotlinx.coroutines.launch

/**
 * Switches between the rules list and the info view based on whether uiState.apiError is null, and
 * also raises a snackbar when there is an error.
 */
@Composable
fun CameraRulesScreen(
    uiState: CameraRulesUiState,
    onLinkClick: (CameraRuleActionType) -> Unit,
    onScenarioClicked: (AutomationScenario) -> Unit,
    onRuleSelected: (AutomationScenario, Boolean) -> Unit,
    modifier: Modifier,
) {
    // The snackbar host and coroutine scope are remembered, so they survive recomposition and are
    // not recreated on every state change.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // The scaffold's padding is applied to the inner Column, so content is not drawn under the
    // scaffold's slots, such as the snackbar area.
    Scaffold(
        modifier.testTag("Camera.Rules.Screen"),
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
        ) {
            // Any non-null error replaces the whole scenario list with the info view, so the list
            // and the info view are never shown together.
            if (uiState.apiError == null) {
                RulesContent(
                    uiState = uiState,
                    onScenarioClicked = onScenarioClicked,
                    onRuleSelected = onRuleSelected,
                )
            } else {
                RulesInfo(
                    uiState = uiState,
                    onLinkClick = onLinkClick,
                )
            }
        }
        // Because the effect is keyed on the error, a new error shows a new snackbar. Recomposing
        // with an equal error does not show it again, and a null error shows nothing.
        uiState.apiError?.let { error ->
            LaunchedEffect(error) {
                // The snackbar shows the error's toString() text.
                scope.launch { snackbarHostState.showSnackbar(error.toString()) }
            }
        }
    }
}

/**
 * Builds the header, the texts and the scenario rows, and owns the sheet's visibility flag. The
 * scenario shown in the sheet comes from uiState, not from local state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RulesContent(
    uiState: CameraRulesUiState,
    onScenarioClicked: (AutomationScenario) -> Unit,
    onRuleSelected: (AutomationScenario, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The sheet opens straight to fully expanded. Because confirmValueChange always returns true,
    // every state change, including swiping it away, is allowed.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { true })
    // The flag is saved with rememberSaveable, so an open sheet stays open after the activity is
    // recreated, provided uiState still holds a scenario.
    var showBottomSheet by rememberSaveable { mutableStateOf(false) }
    val data = uiState.data
    // If there is no data yet, the header shows an empty name instead of failing.
    val name = data?.name.orEmpty()
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = JupiterDimens.screenPadding)
                .background(AppTheme.colors.background.primary)
                .verticalScroll(rememberScrollState()),
    ) {
        // While loading, a progress spinner is passed into the header's trailing content, and it
        // disappears once isLoading is false.
        showHeader(
            name,
            modifier = Modifier.testTag("Camera.Rules.Screen.Header").padding(bottom = 8.dp),
        ) {
            if (uiState.isLoading) {
                CircularProgressIndicator()
            }
        }
        Text(
            text = AppTheme.stringResource(R.string.camera_rules_title),
            modifier = Modifier.padding(bottom = 8.dp),
            color = AppTheme.colors.foreground.secondary,
            style = AppTheme.typography.heading6,
        )
        Text(
            text = AppTheme.stringResource(R.string.camera_rules_description),
            modifier = Modifier.padding(bottom = JupiterDimens.itemSpacing),
            color = AppTheme.colors.foreground.secondary,
            style = AppTheme.typography.bodyNormal,
        )
        // The title and description stay visible while loading; only the scenario rows wait for
        // loading to finish.
        if (!uiState.isLoading) {
            Column(
                modifier =
                    Modifier
                        .padding(bottom = 16.dp)
                        .fillMaxWidth(),
            ) {
                // If data is null, both flags are false, so every row falls back to the when_armed
                // subtitle.
                val isWhenPartiallyArming = data?.whenPartiallyArming ?: false
                val isWhenDisarming = data?.whenDisarming ?: false
                // Only the Disarmed and Partially Armed rows have a subtitle that depends on data.
                // For example, if whenDisarming is true, the Disarmed row shows the if_on text,
                // and if it is false it shows the when_armed text. Fully Armed and Alarm always
                // show when_armed. Those two rows pass false as their last argument, and the other
                // two pass true.
                val arrayOfScenarioItems =
                    listOf(
                        AutomationScenario(
                            R.drawable.ic_armed_v2,
                            R.string.camera_plugin_automation_fully_armed,
                            R.string.camera_plugin_automation_when_armed,
                            "Camera.Rules.Screen.Fully.Armed",
                            false,
                        ),
                        AutomationScenario(
                            R.drawable.ic_disarm_v2,
                            R.string.camera_plugin_automation_disarmed,
                            if (isWhenDisarming) R.string.camera_plugin_automation_if_on else R.string.camera_plugin_automation_when_armed,
                            "Camera.Rules.Screen.Disarmed",
                            true,
                        ),
                        AutomationScenario(
                            R.drawable.ic_video_camera,
                            R.string.camera_plugin_automation_partially_armed,
                            if (isWhenPartiallyArming) R.string.camera_plugin_automation_if_on else R.string.camera_plugin_automation_when_armed,
                            "Camera.Rules.Screen.Partially.Armed",
                            true,
                        ),
                        AutomationScenario(
                            R.drawable.ic_warning_v2,
                            R.string.camera_plugin_automation_alarm,
                            R.string.camera_plugin_automation_when_armed,
                            "Camera.Rules.Screen.Alarm",
                            false,
                        ),
                    )
                // Each row gets its scenario's own test tag.
                for (index in arrayOfScenarioItems.indices) {
                    val scenario = arrayOfScenarioItems[index]
                    // Descendants are merged into one accessibility node, so the whole row is read
                    // as a single item. Both the enabled state and the trailing arrow follow
                    // scenario.isHandle.
                    ListItemBase(
                        modifier =
                            Modifier
                                .padding(bottom = JupiterDimens.itemSpacing)
                                .testTag(scenario.testTag)
                                .semantics(mergeDescendants = true) {},
                        title = AppTheme.stringResource(scenario.title),
                        description = AppTheme.stringResource(scenario.subtitle),
                        onClick = {
                            onScenarioClicked(scenario)
                            showBottomSheet = true
                        },
                        start = {
                            scenario.iconDrawable?.let { icon ->
                                Icon(
                                    painter = painterResource(id = icon),
                                    contentDescription = null,
                                )
                            }
                        },
                        end = {
                            if (scenario.isHandle) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                    contentDescription = null,
                                )
                            }
                        },
                        enabled = scenario.isHandle,
                    )
                }
            }
        }
    }
    // Options for the scenario the user picked
    uiState.automationScenario?.let { scenario ->
        if (showBottomSheet) {
            // The sheet renders only when uiState holds a scenario and the local flag is true.
            // Dismissing it clears only the flag, so the previous scenario stays in uiState until
            // another row replaces it.
            ModalBottomSheet(
                onDismissRequest = { showBottomSheet = false },
                modifier = Modifier.testTag("Camera.Rules.Screen.Sheet"),
                sheetState = sheetState,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    scenario.iconDrawable?.let { Icon(painter = painterResource(id = it), contentDescription = null) }
                    Text(text = AppTheme.stringResource(scenario.title), style = AppTheme.typography.heading6)
                }
                // The option order is fixed: true first, showing the if_on text, then false,
                // showing the when_armed text. The tapped value is passed to onRuleSelected
                // unchanged.
                listOf(true, false).forEach { isOn ->
                    Text(
                        text = AppTheme.stringResource(if (isOn) R.string.camera_plugin_automation_if_on else R.string.camera_plugin_automation_when_armed),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The pick is reported first, then the flag is cleared, which
                                    // removes the sheet from composition.
                                    onRuleSelected(scenario, isOn)
                                    showBottomSheet = false
                                },
                    )
                }
            }
        }
    }
}

/**
 * The Rules information (name, link)
 */
@Composable
fun RulesInfo(
    uiState: CameraRulesUiState,
    modifier: Modifier = Modifier,
    onLinkClick: (CameraRuleActionType) -> Unit,
) {
    // Like the list view, a missing data object gives an empty header name.
    val name = uiState.data?.name.orEmpty()
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background.primary)
                .padding(horizontal = JupiterDimens.screenPadding),
    ) {
        // This header has no trailing content, so no loading spinner is shown in the info view.
        showHeader(
            name,
            modifier =
                Modifier
                    .testTag("Camera.Rules.Screen.Header")
                    .padding(top = JupiterDimens.screenPadding, bottom = JupiterDimens.screenPadding),
        )
        Text(
            text = AppTheme.stringResource(R.string.camera_rules_info_title),
            modifier = Modifier.padding(bottom = 8.dp),
            color = AppTheme.colors.foreground.secondary,
            style = AppTheme.typography.heading6,
        )

        // The brand name fills the format argument of both the description and the open-app link
        // text.
        val appName = AppTheme.branding.getBrandName()

        Text(
            text = AppTheme.stringResource(R.string.camera_rules_info_description, appName),
            modifier = Modifier.padding(bottom = 16.dp),
            color = AppTheme.colors.foreground.secondary,
            style = AppTheme.typography.bodyNormal,
        )
        // Only the link text is clickable. The external-link icon next to it is decorative for
        // touch but has a content description for accessibility.
        Row(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = AppTheme.stringResource(R.string.camera_rules_open_video_app, appName),
                modifier =
                    Modifier
                        .padding(end = 6.dp)
                        .clickable { onLinkClick(CameraRuleActionType.OPEN_VIDEO_APP) },
                color = AppTheme.colors.foreground.action,
                textDecoration = TextDecoration.Underline,
                style = AppTheme.typography.bodyNormal,
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_external_link),
                contentDescription = AppTheme.stringResource(R.string.camera_rules_open_external),
                tint = AppTheme.colors.foreground.action,
            )
        }
        // Reports CALL_SUPPORT, the only other action type the info view sends.
        Text(
            text = AppTheme.stringResource(R.string.call_customer_service),
            modifier =
                Modifier
                    .padding(bottom = JupiterDimens.screenPadding)
                    .clickable { onLinkClick(CameraRuleActionType.CALL_SUPPORT) },
            color = AppTheme.colors.foreground.action,
            textDecoration = TextDecoration.Underline,
            style = AppTheme.typography.bodyNormal,
        )
    }
}
