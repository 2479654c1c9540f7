/*
 * Renders the magnets screen from a MagnetsUiState. It draws a pull-to-refresh box that holds
 * either a lone header when there are no floors, or a panel of floor headers and room sensor
 * cards, plus a snackbar for errors. Pulling to refresh calls onSelectDevice, and room card taps
 * go through RoomSelectAction with onRoomAction. A state error is shown in the snackbar, and
 * onDoorAction is called afterwards. uiState.isLoading drives both the refresh state and the
 * indicator, so the caller must clear it for the spinner to stop.
 */
package app.magnets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import app.lanredex.PlaceKeyResources
import app.ui.components.entranceBadge
import androidx.compose.ui.platform.LocalConfiguration
import kotlinx.collections.immutable.toPersistentList
import app.resources.ErrorMessages
import app.resources.rememberErrorMessages
import app.ui.compose.SecondaryButton
import components.BlankSlate
import com.selvozo.crow.R
import app.theme2.AppTheme
import app.theme2.JupiterDimens as Dimensions
import app.theme2.ContentSlot
import app.ui.compose.BoxWithContent
import app.ui.compose.DataPanelWithSlot
import components.SectionHeader as ScreenHeader
import app.ui.compose.ScreenItem
import components.SnackbarScaffold
import lanredex.sensorcard.SensorCard
import lanredex.sensorcard.SensorCardData
import com.selvozo.crow.home.products.doorswindows.ErrorShownAction
import com.selvozo.crow.home.products.doorswindows.EntrancesLoadedHandler
import com.selvozo.crow.home.products.doorswindows.DoorsAndWindowsRetryAction
import com.selvozo.models.lanredex.FloorEntrances
import com.selvozo.models.lanredex.RoomEntrances
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no screen data of its own: floors, loading and error all come from uiState, so the screen
 * changes only when the caller passes a new state.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun MagnetsScreen(
    uiState: MagnetsUiState,
    onSelectDevice: DoorsAndWindowsRetryAction,
    onDoorAction: ErrorShownAction,
    modifier: Modifier = Modifier,
    onRoomAction: EntrancesLoadedHandler
) {
    ContentSlot {
        // Remembered so the same host survives recomposition; the error effect below shows its
        // snackbars on this instance.
        val snackbarHostState = remember { SnackbarHostState() }

        SnackbarScaffold(
            snackbarHostState = snackbarHostState,
            modifier = modifier,
        ) {
            // Scope tied to this composition, into which itemSelectedEffect launches the snackbar
            // coroutine; it is cancelled when the screen leaves composition.
            val scope: CoroutineScope = rememberCoroutineScope()
            // refreshing mirrors uiState.isLoading, so the gesture only asks for a reload through
            // onSelectDevice, and the spinner keeps going until a new state arrives with isLoading
            // false.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = uiState.isLoading,
                onRefresh = { onSelectDevice() },
            )
            // Captured here and handed to the effect, which maps each MagnetsUiError to a message
            // from it.
            val errorMessages = rememberErrorMessages()

            // pullRefresh comes before padding, so the gesture covers the whole box including its
            // padded edges.
            Box(
                modifier = Modifier
                    .pullRefresh(pullRefreshState)
                    .padding(horizontal = Dimensions.screenPadding)
                    .testTag("Magnets.Screen")
                    .fillMaxSize()
            ) {
                Column(
                    modifier = modifier.semantics { testTagsAsResourceId = true }
                ) {
                    val houseEntrances: List<FloorEntrances> = uiState.houseEntrances.floors
                    // With no floors only the header is drawn; the inner Column is scrollable so a
                    // pull still produces nested scroll for pullRefresh to react to.
                    if (houseEntrances.isEmpty()) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                        ) {
                            ScreenHeader(
                                text = stringResource(2131952186),
                                modifier = Modifier.testTag("Magnets.Screen.Header"),
                            )
                        }

                    } else {
                        // One header per floor, followed by that floor's rooms
                        val items = houseEntrances.fold(emptyList<ScreenItem>()) { acc, floor ->
                            acc + ScreenItem.Header(floor.key) + floor.rooms.map { room ->
                                ScreenItem.Content(
                                    SensorCardData(
                                        room.key,
                                        room.devices.map { device -> device.entranceBadge() },
                                        room,
                                        room.index,
                                    )
                                )
                            }
                        }
                        // Read once per composition and used for the panel layout.
                        val isCompact = LocalConfiguration.current.screenWidthDp < 600
                        // items is flat, e.g. floor F1 with rooms r1 and r2 plus floor F2 with r3
                        // give Header(F1), Content(r1), Content(r2), Header(F2), Content(r3); each
                        // Header goes to the header slot with its label looked up from the floor
                        // key, and each Content goes to the item slot. isCompact is true for a
                        // width of 599dp but not 600dp. enabled is always true here, so every card
                        // tap reaches RoomSelectAction.
                        DataPanelWithSlot(
                            items = items.toPersistentList(),
                            header = { header -> ScreenHeader(text = AppTheme.stringResource(PlaceKeyResources.getLabelRes(header.key))) },
                            item = { item ->
                                RoomEntrancesList(
                                    roomEntrances = item.data,
                                    enabled = true,
                                    onRoomClick = RoomSelectAction(onRoomAction, item),
                                )
                            },
                            modifier = Modifier.testTag("roomList"),
                            isCompact = isCompact,
                            footer = { Spacer(Modifier.height(Dimensions.sectionSpacing)) },
                        )
                    }
                }

                // Last child of the Box, so it draws above the list; it sits 36dp from the top
                // while uiState.isLoading is true.
                PullRefreshIndicator(
                    refreshing = uiState.isLoading,
                    state = pullRefreshState,
                    modifier = Modifier
                        .padding(top = 36.dp)
                        .align(Alignment.TopCenter)
                        .testTag("Magnets.Screen.loading"),
                )
            }

            // Keyed on the error alone, so it reruns only when the error changes and a pending
            // error is shown once.
            LaunchedEffect(uiState.error) {
                // Runs for each new error value, including null, which ends without showing
                // anything.
                itemSelectedEffect(
                    uiState = uiState,
                    onDoorAction = onDoorAction,
                    snackbarHostState = snackbarHostState,
                    scope = scope,
                    errorMessages = errorMessages,
                )
            }
        }
    }
}
/**
 * Shows one snackbar for uiState.error and then calls onDoorAction so the caller can clear the
 * error; a null error does neither.
 */
private fun itemSelectedEffect(
    uiState: MagnetsUiState,
    onDoorAction: ErrorShownAction,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
    errorMessages: ErrorMessages,
) {
    // Launched in the composition scope rather than the effect's own, so it keeps running when the
    // error changes and the effect restarts.
    scope.launch {
        // The when covers null and every MagnetsUiError subtype, so a new subtype needs a branch
        // here.
        when (val error = uiState.error) {
            // Returns before onDoorAction, so a null error triggers no callback.
            null -> return@launch
            MagnetsUiError.ConnectionProblem -> {
                snackbarHostState.showSnackbar(errorMessages.connectionProblem())
            }

            is MagnetsUiError.Error -> {
                // The ChimeError payload is passed on to pick the message text.
                snackbarHostState.showSnackbar(errorMessages.chimeError(error.error))
            }

            MagnetsUiError.Generic -> snackbarHostState.showSnackbar(errorMessages.generic())
        }
        // Reached only after showSnackbar returns, which happens when the snackbar is dismissed or
        // its action is taken.
        onDoorAction()
    }
}

/**
 * Shows a no-internet message with a retry button; both strings are resolved through the passed
 * theme, and a tap calls retryAction.
 */
@Composable
fun MagnetsTopBar(
    theme: AppTheme,
    retryAction: DoorsAndWindowsRetryAction
) {
    BoxWithContent {
        Column {
            BlankSlate(text = theme.stringResource(R.string.no_internet_message))
            SecondaryButton(onClick = { retryAction() }) { Text(theme.stringResource(R.string.failure_message_retry)) }
        }
    }
}
/**
 * Draws one room as a SensorCard; taps call onRoomClick only while enabled is true and are ignored
 * otherwise.
 */
@Composable
fun RoomEntrancesList(
    roomEntrances: SensorCardData<RoomEntrances>,
    enabled: Boolean,
    onRoomClick: RoomSelectAction
) {
    ContentSlot {
        // The icon is supplied through headerContent at 42dp, chosen by the room key, with
        // sensorIconDrawableRes left null; its null contentDescription keeps it out of
        // accessibility reading.
        SensorCard(
            placeData = roomEntrances,
            onClick = { if (enabled) onRoomClick() },
            modifier = Modifier.testTag("Magnets.Rooms"),
            extraLarge = false,
            sensorIconDrawableRes = null,
            headerContent = {
                Image(
                    painter = painterResource(
                        PlaceKeyResources.getIconRes(roomEntrances.cardData.key)
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(42.dp)
                )
            },
        )
    }
}
