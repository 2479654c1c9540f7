/*
 * Two Compose screens let the user pick which rooms or which floors take part in temperature
 * ordering. Each keeps its picks in a remembered snapshot state list and toggles an entry when its
 * row is tapped. Both put OrderingDialog on top and pass it a freshly built
 * TemperatureOrderingDto. That dto holds the current picks for the screen's own kind plus the
 * other kind's saved picks unchanged, so confirming reports the whole selection. Nothing reaches
 * the caller's change callback until confirm is pressed; closing only calls the dismiss callback.
 */
package app.lanredex.temperature

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import com.selvozo.models.OrderType
import com.selvozo.data.dto.TemperatureOrderingDto
import com.selvozo.models.lanredex.FloorTemperatures
import androidx.compose.material3.IconButton as SimpleIconButton
import app.lanredex.PlaceKeyLabels.getPlaceKeyLabelRes as floorNameRes
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.platform.testTag as automationTag
import rooms.isSameRoom
import lanredex.temperature.TemperatureOrderingRepository.Companion.formatRoomName as roomName
import app.theme2.AppTheme
import app.theme2.JupiterDimens as Spacing

@Composable
fun RoomOrderingContent(
    floors: ImmutableList<FloorTemperatures>,
    dto: TemperatureOrderingDto?,
    dismissTracker: () -> Unit,
    modifier: Modifier = Modifier,
    roomsChanged: (TemperatureOrderingDto) -> Unit
) {
    // Captured once so the displayed room names and the room comparisons below both receive the
    // same resources object.
    val localizer = AppTheme.resources

    // Selected rooms: the saved ones, or every room of every floor when none are saved
    val rooms = remember {
        // The remember has no keys, so the list is built only on first composition and later
        // changes to floors or dto do not reset the picks. A non-null but empty savedRooms skips
        // the fallback, so the screen starts with nothing selected and confirm disabled.
        dto?.savedRooms?.toMutableStateList()
            ?: floors.flatMap { floor -> floor.places }.toMutableStateList()
    }

    Column(
        modifier = modifier
            .padding(bottom = Spacing.large)
            .verticalScroll(rememberScrollState())
    ) {
        // The dto is rebuilt on each recomposition from a snapshot copy of rooms, so confirm hands
        // over the picks as they stand at that moment, with savedFloors passed through untouched.
        // Confirm stays disabled while rooms is empty.
        OrderingDialog(
            dto = TemperatureOrderingDto(
                OrderType.ROOM,
                rooms.toList(),
                dto?.savedFloors
            ),
            titleRes = R.string.away_mode_place_group_ordering_msg,
            enabled = !rooms.isEmpty(),
            onDismiss = dismissTracker,
            onChange = roomsChanged
        )

        // Floors render in the order given, but picks in rooms follow tap order, because a newly
        // selected room is appended at the end.
        floors.forEach { floor ->
            Text(
                text = AppTheme.stringResource(floorNameRes(floor.key)),
                modifier = Modifier.padding(vertical = Spacing.large),
                color = AppTheme.colors.foreground.primary,
                style = AppTheme.typography.heading6
            )

            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(Spacing.cornerRadius))
                    .background(AppTheme.colors.background.secondary)
                    .fillMaxWidth()
            ) {
                floor.places.forEachIndexed { index, room ->
                    val name = roomName(room, localizer)
                    // Membership is decided by isSameRoom rather than list equality. Reading the
                    // state list here makes the row recompose when rooms changes, and the click
                    // handler acts on this captured value.
                    val inRooms = rooms.any { isSameRoom(it, room, localizer) }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .automationTag("Temperature.Ordering.Room.Item")
                            .clickable {
                                if (inRooms) {
                                    // Drops every entry that isSameRoom matches, so any duplicates
                                    // of one room leave together; the add branch appends a single
                                    // entry.
                                    rooms.removeAll { isSameRoom(it, room, localizer) }
                                } else {
                                    rooms.add(room)
                                }
                            }
                            .padding(horizontal = Spacing.medium),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = name,
                            modifier = Modifier.automationTag("Temperature.Ordering.Room.Name"),
                            color = AppTheme.colors.foreground.primary,
                            style = AppTheme.typography.bodyNormal
                        )
                        // Only alpha changes, so the hidden icon keeps its space and the row
                        // layout does not shift when toggled.
                        Icon(
                            painter = painterResource(R.drawable.ic_check),
                            contentDescription = AppTheme.stringResource(R.string.checkbox_checked_text),
                            modifier = Modifier
                                .testTag("ListItem.Selectable.Checkmark")
                                .size(Spacing.iconSize)
                                .alpha(if (inRooms) 1f else 0f),
                            tint = AppTheme.colors.foreground.primary
                        )
                    }

                    // Divider goes only between items: with 3 places, indices 0 and 1 get one and
                    // index 2 does not.
                    if (index < floor.places.size - 1) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(AppTheme.colors.background.tertiary)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun FloorOrderingContent(
    floors: ImmutableList<FloorTemperatures>,
    dto: TemperatureOrderingDto?,
    dismissTracker: () -> Unit,
    modifier: Modifier = Modifier,
    floorsChanged: (TemperatureOrderingDto) -> Unit
) {
    // Selected floors: the saved ones, or all floors when none are saved
    val floorList = remember {
        // The same keyless remember applies here: an empty savedFloors list starts with no floor
        // selected and confirm disabled.
        dto?.savedFloors?.toMutableStateList() ?: floors.toMutableStateList()
    }

    Column(
        modifier = modifier
            .padding(bottom = Spacing.large)
            .verticalScroll(rememberScrollState())
    ) {
        // Mirrors the room screen: the current floor picks are sent, and savedRooms is carried
        // over unchanged.
        OrderingDialog(
            dto = TemperatureOrderingDto(
                OrderType.FLOOR,
                dto?.savedRooms,
                floorList.toList()
            ),
            titleRes = R.string.away_mode_floor_ordering_msg,
            enabled = !floorList.isEmpty(),
            onDismiss = dismissTracker,
            onChange = floorsChanged
        )

        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(Spacing.cornerRadius))
                .background(AppTheme.colors.background.secondary)
                .fillMaxWidth()
        ) {
            floors.forEachIndexed { index, floor ->
                val inFloors = floorList.any { it.key == floor.key }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .automationTag("Temperature.Ordering.Floor.Item")
                        .clickable {
                            if (inFloors) {
                                // Removes every entry with this key, including duplicates.
                                floorList.removeAll { it.key == floor.key }
                            } else {
                                // Appends the current floor object, so a later confirm sends this
                                // instance rather than any older saved one.
                                floorList.add(floor)
                            }
                        }
                        .padding(horizontal = Spacing.medium),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = AppTheme.stringResource(floorNameRes(floor.key)),
                        modifier = Modifier.automationTag("Temperature.Ordering.Floor.Name"),
                        color = AppTheme.colors.foreground.primary,
                        style = AppTheme.typography.bodyNormal
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = AppTheme.stringResource(R.string.checkbox_checked_text),
                        modifier = Modifier
                            .testTag("ListItem.Selectable.Checkmark")
                            .size(Spacing.iconSize)
                            .alpha(if (inFloors) 1f else 0f),
                        tint = AppTheme.colors.foreground.primary
                    )
                }

                // Same divider rule as the room list: none after the last floor.
                if (index < floors.size - 1) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(AppTheme.colors.background.tertiary)
                    )
                }
            }
        }
    }
}

/**
 * Header with a close button, a confirm button that hands [dto] to [onChange], and a centered title.
 */
@Composable
fun OrderingDialog(
    dto: TemperatureOrderingDto,
    titleRes: Int,
    enabled: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onChange: (TemperatureOrderingDto) -> Unit
) {
    Column(
        modifier = modifier
            .testTag("TemperatureOrderingDialog")
            .padding(vertical = Spacing.small)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Dismissing leaves the pending picks unsent; they live only in the calling screen's
            // remembered state.
            SimpleIconButton(onClick = onDismiss) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.cancel_title)
                )
            }
            Button(
                onClick = { onChange(dto) },
                enabled = enabled
            ) {
                Text(
                    text = stringResource(R.string.cd_alert_confirm)
                )
            }
        }
        Text(
            text = AppTheme.stringResource(titleRes),
            modifier = Modifier
                .fillMaxWidth(),
            color = AppTheme.colors.foreground.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.heading5
        )
    }
}
