/*
 * Renders the temperature details screen and builds the rows for its high and low temperature
 * alerts. TemperatureDetailsContent creates a pull-to-refresh state, which shows as refreshing
 * while the state is Loading and calls screenEvents on pull. It hands that state to a
 * ScreenScaffold whose body is TemperatureDetailsBody, while three event flows feed one shared
 * snackbar host. createRoomTemperatureItem turns an alert and the room readings into a
 * ListItemModel.GenericItem, picking the badge colour by comparing the current temperature against
 * the alert threshold.
 */
package app.temperature.details

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert
import components.ListItemModel
import components.ScreenScaffold
import devices.componentNameRes
import home.viewmodel.HomeActionLambda
import kotlinx.coroutines.launch
import testing.exposeTestTags
import text.scaledTextStyle
import app.theme2.AppTheme
import kotlin.reflect.KFunction0

object TemperatureDetailsScreen {
    /**
     * Main composable for the temperature details screen.
     *
     * @param temperatures Room temperatures data.
     * @param temperatureAlertUiState State of the temperature alerts UI.
     * @param temperatureAlertUiEvents Events related to temperature alerts.
     * @param expanded Enables pull to refresh and is passed on to the content.
     * @param screenEvents Called when the screen is pulled to refresh.
     * @param alertActions Actions related to alerts.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun TemperatureDetailsContent(
        temperatures: RoomTemperatures?,
        temperatureAlertUiState: TemperatureDetailsState,
        temperatureAlertUiEvents: TemperatureAlertUiEvents,
        expanded: Boolean,
        screenEvents: KFunction0<Unit>,
        alertActions: AlertActions,
        homeAction: HomeActionLambda,
        modifier: Modifier
    ) {
        // A single host is shared by all three event collectors, and remember keeps it across
        // recompositions.
        val snackbarHostState = remember { SnackbarHostState() }
        val coroutineScope = rememberCoroutineScope()
        // Only the Loading state counts as refreshing, which keeps the pull indicator spinning.
        val isLoading = temperatureAlertUiState == TemperatureDetailsState.Loading
        // screenEvents runs when the user releases a pull; the state is handed to both the
        // modifier and the body.
        val anim = rememberPullRefreshState(isLoading, screenEvents)
        val themeResources = AppTheme.resources

        // Keyed on the flow, so a new flow instance cancels this collector and starts another.
        // showSnackbar suspends until dismissal, so each message is launched separately to keep
        // collecting, and the host shows them one after another.
        LaunchedEffect(temperatureAlertUiEvents.loadingEvents) {
            temperatureAlertUiEvents.loadingEvents.collect { message ->
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(message)
                }
            }
        }

        // Same pattern as the loading collector, for alert-created messages.
        LaunchedEffect(temperatureAlertUiEvents.alertCreatedEvents) {
            temperatureAlertUiEvents.alertCreatedEvents.collect { message ->
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(message)
                }
            }
        }

        // Same pattern again, for alert-updated messages.
        LaunchedEffect(temperatureAlertUiEvents.alertUpdatedEvents) {
            temperatureAlertUiEvents.alertUpdatedEvents.collect { message ->
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(message)
                }
            }
        }
        // Shadows the parameter, so the pull-refresh modifier below builds on the tagged one.
        val modifier = modifier.exposeTestTags().testTag("TemperatureDetailsScreen")
        // The pull gesture is only enabled while expanded is true.
        val modifier1 = modifier.pullRefresh(anim, expanded)
        ScreenScaffold(
            snackbarHostState = snackbarHostState,
            topBar = { TemperatureDetailsTopBar(temperatureAlertUiEvents) },
            modifier = modifier1,
            content = {
                TemperatureDetailsBody(
                    temperatureAlertUiState,
                    anim,
                    temperatures,
                    themeResources,
                    expanded,
                    alertActions
                )
            }
        )
    }

    /**
     * Builds the high alert row when isHighTemperatureAlert is true, otherwise the low alert row;
     * a null alert means none is set, which yields a grey badge and placeholder text.
     */
    @Composable
    fun createRoomTemperatureItem(
        isHighTemperatureAlert: Boolean,
        alert: TemperatureAlert?,
        shouldShowCreationToast: Boolean,
        temperatures: RoomTemperatures,
        onAction: () -> Unit
    ): ListItemModel.GenericItem {
        // Takes the first component whose id equals the alert's sensorId, or null when nothing
        // matches.
        val sensor =
            temperatures.components.find { it.id == alert?.sensorId }
        // Prefers the sensor's reading and falls back to the room average; if both are missing the
        // badge is grey.
        val currentTemp =
            sensor?.temperature?.toDouble()
                ?: temperatures.averageTemperature?.toDouble()
        val tempStyle = when {
            alert != null && currentTemp != null -> when {
                isHighTemperatureAlert -> when {
                    // High alert: a reading at or below thresholdHigh is White and above it is
                    // Caution, e.g. threshold 25 and reading 26 gives Caution. thresholdHigh must
                    // be non-null here or !! throws.
                    currentTemp <= alert.thresholdHigh!! -> JupiterIconBadgeStyle.White
                    else -> JupiterIconBadgeStyle.Caution
                }

                else -> when {
                    // Low alert mirrors this: threshold 18 and reading 17.5 gives Caution, while
                    // 18 gives White; thresholdLow must be non-null.
                    currentTemp >= alert.thresholdLow!! -> JupiterIconBadgeStyle.White
                    else -> JupiterIconBadgeStyle.Caution
                }
            }

            else -> JupiterIconBadgeStyle.Grey
        }
        // Falls back to a generic location text when the sensor or its location is unknown
        val alertLocation =
            if (alert != null) (if (alert.sensorId != null) sensor?.describeDeviceLocation() else null)
                ?: AppTheme.stringResource(
                    2131951893
                ) else null
        // Uses the threshold of the alert kind shown, and is null without an alert.
        val threshold =
            if (isHighTemperatureAlert) alert?.thresholdHigh
            else alert?.thresholdLow
        // With an alert the text reads threshold, degree sign, middle dot, then location; without
        // one a fixed string resource is shown.
        val description = if (alert != null)
            "$threshold° · $alertLocation"
        else
            AppTheme.stringResource(
                2131952811
            )
        val title =
            if (isHighTemperatureAlert) AppTheme.stringResource(
                2131952820
            ) else AppTheme.stringResource(
                2131952822
            )
        // The test tag differs per alert kind so tests can find each row.
        val itemTestTag = if (isHighTemperatureAlert) { "Temperature.Details.Alert.High.Item"
        } else { "Temperature.Details.Alert.Low.Item"
        }
        val iconRes = if (isHighTemperatureAlert) {
            2131165657
        } else {
            2131165658
        }
        val titleStyle = scaledTextStyle(AppTheme.typography.title, 1.0f)
        val descriptionStyle = scaledTextStyle(
            if (alert != null) AppTheme.typography.bodyStrong else AppTheme.typography.body,
            1.0f
        )
        // Placeholder text without an alert uses the primary colour and plain body style, while
        // set alerts use the secondary colour with bodyStrong.
        val descriptionColor =
            if (alert != null) AppTheme.colors.text.secondary else AppTheme.colors.text.primary
        // Keyed on the tag, so the same modifier function instance is reused across recompositions
        // until the tag changes.
        val testTagModifier = remember(itemTestTag) { TestTagModifier(itemTestTag) }

        // The chevron slot shows the icon only when shouldShowCreationToast is true, and onAction
        // is passed through unchanged.
        return ListItemModel.GenericItem(
            title,
            titleStyle,
            {
                TemperatureBadgeContent(
                    iconRes = iconRes,
                    badgeStyle = tempStyle
                )
            },
            description,
            descriptionColor,
            descriptionStyle,
            null,
            false,
            onAction,
            { ChevronIconContent(showChevron = shouldShowCreationToast) },
            testTagModifier
        )
    }
}

