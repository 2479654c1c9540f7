/*
 * Lets the user choose which floors, or which rooms, make up a humidity ordering. Each of
 * floorsContent and roomsContent seeds a remembered snapshot state list from a previously saved
 * HumidityOrderingDto, or selects every item when no saved list exists. Each then draws
 * orderingOption as a header with a close button and a confirm button, followed by a rounded list
 * of tappable rows that add or remove items. Confirming sends a new dto that holds the edited list
 * for its own type and carries the other list over unchanged from the incoming dto. Floors match
 * by key, and rooms match through isSamePlace.
 */
package app.humidity

import kotlinx.collections.immutable.ImmutableList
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.IconButton as TextActionButton
import app.lanredex.PlaceKeyResources
import com.selvozo.crow.home.products.humidity.CloseSheetAction
import com.selvozo.crow.home.products.humidity.DismissSheetAction
import com.selvozo.crow.home.products.humidity.SaveOrderingFirstAction
import com.selvozo.crow.home.products.humidity.SaveOrderingSecondAction
import com.selvozo.models.HumidityOrderingDto
import com.selvozo.models.OrderType
import com.selvozo.models.lanredex.PlaceHumidityDTO
import com.selvozo.models.lanredex.SectionHumidityDTO
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.resources.ResourceProvider

/**
 * Floor picker. The selection lives only in selectedFloors, and the dto passed to orderingOption
 * is rebuilt from it on every recomposition, so confirming always sends the latest selection.
 */
@Composable
fun floorsContent(floors: ImmutableList<SectionHumidityDTO>, dto: HumidityOrderingDto?, onClose: CloseSheetAction, modifier: Modifier, onSave: SaveOrderingSecondAction) {
    // remember has no keys, so this seed runs once for this composition and later changes to
    // floors or dto do not reseed it. If dto or its savedFloors is null, every floor starts
    // selected. A saved empty list starts with nothing selected and the confirm button disabled.
    val selectedFloors = remember {
        dto?.savedFloors?.toMutableStateList() ?: floors.toMutableStateList()
    }

    Column(
        modifier = modifier
            .padding(bottom = JupiterDimens.large)
            .verticalScroll(rememberScrollState())
    ) {
        // savedRooms is passed through untouched and is null when no dto was given. The confirm
        // button is enabled only while at least one floor is selected.
        orderingOption(
            onClose,
            onSave,
            HumidityOrderingDto(OrderType.FLOOR, dto?.savedRooms, selectedFloors.toList()),
            2131952531,
            selectedFloors.isNotEmpty(),
            Modifier
        )
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(JupiterDimens.cornerRadius))
                .background(AppTheme.colors.background.secondary)
                .fillMaxWidth()
        ) {
            // Rows follow the order of floors, but taps append to the end of selectedFloors, so
            // the saved order follows tap order. For example, with [A, B, C] selected, unticking
            // then reticking B gives [A, C, B].
            floors.forEachIndexed { index, floor ->
                val checked = selectedFloors.any { it.key == floor.key }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // checked was computed during composition. The state list change
                            // triggers recomposition, so the next tap sees the updated value.
                            if (checked) {
                                // Matching by key removes every entry with that key, including
                                // duplicates, and also saved entries that are different objects
                                // with the same key.
                                selectedFloors.removeAll { it.key == floor.key }
                            } else {
                                selectedFloors.add(floor)
                            }
                        }
                        .padding(horizontal = JupiterDimens.medium, vertical = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = AppTheme.stringResource(PlaceKeyResources.getLabelRes(floor.key)),
                        color = AppTheme.colors.foreground.primary,
                        style = AppTheme.typography.bodyNormal,
                    )
                    // The checkmark keeps its space and is only made transparent when not selected
                    Icon(
                        painter = painterResource(2131165488),
                        contentDescription = AppTheme.stringResource(2131952219),
                        modifier = Modifier
                            .testTag("ListItem.Selectable.Checkmark")
                            .size(JupiterDimens.iconSize)
                            .alpha(if (checked) 1.0f else 0.0f),
                        tint = AppTheme.colors.foreground.action,
                    )
                }
                // A divider goes only between rows. With three floors, rows 0 and 1 get one and
                // row 2 does not. An empty floors list draws an empty box.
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
     * Shared header for both pickers: a close button and a confirm button at opposite ends
     * (SpaceBetween), with a centred title underneath. The dto is captured as given, so callers
     * must build it from their current selection.
     */
    @Composable
    fun orderingOption(onClick: () -> Unit, onOrder: (HumidityOrderingDto) -> Unit, dto: HumidityOrderingDto, titleRes: Int, checked: Boolean, modifier: Modifier) {
        Column(modifier = modifier.padding(vertical = JupiterDimens.small)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Close calls onClick directly, with no check on the selection.
                TextActionButton(onClick = onClick) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
                // When checked is false the button is disabled and onOrder is never called, so an
                // empty selection cannot be confirmed.
                TextButton(
                    onClick = { onOrder(dto) },
                    enabled = checked,
                ) {
                    Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                }
            }

            Text(
                text = AppTheme.stringResource(titleRes),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.foreground.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.heading5,
            )
        }
    }

/**
 * Room picker. Rooms are grouped under a header for each floor, but the selection is one flat list
 * of places across all floors.
 */
@Composable
fun roomsContent(floors: ImmutableList<SectionHumidityDTO>, dto: HumidityOrderingDto?, onClose: DismissSheetAction, modifier: Modifier, onSave: SaveOrderingFirstAction) {
    // The same ResourceProvider builds the row labels and the labels that isSamePlace compares, so
    // matching depends on the current translations.
    val translations = AppTheme.resources
    // Without a saved room list, every place of every floor is selected, in floor order and then
    // place order.
    val selectedRooms = remember {
        dto?.savedRooms?.toMutableStateList()
            ?: floors.flatMap { it.places }.toMutableStateList()
    }

    Column(
        modifier = modifier
            .padding(bottom = JupiterDimens.large)
            .verticalScroll(rememberScrollState())
    ) {
        // ROOM ordering with the edited room list. savedFloors is carried over from dto and is
        // null when there is none.
        orderingOption(
            onClose,
            onSave,
            HumidityOrderingDto(OrderType.ROOM, selectedRooms.toList(), dto?.savedFloors),
            2131952532,
            selectedRooms.isNotEmpty(),
            Modifier
        )

        // For each floor in order, show a header then its rooms
        floors.forEach { floor ->

            Text(
                text = AppTheme.stringResource(PlaceKeyResources.getLabelRes(floor.key)),
                modifier = Modifier.padding(vertical = JupiterDimens.large),
                color = AppTheme.colors.foreground.primary,
                style = AppTheme.typography.heading6,
            )

            // Rooms under this floor
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(JupiterDimens.cornerRadius))
                    .background(AppTheme.colors.background.secondary)
                    .fillMaxWidth()
            ) {
                // Each floor's places get their own rounded box, and dividers only go between
                // places of the same floor.
                floor.places
                    .forEachIndexed { index, place ->

                        val checked = selectedRooms.any {
                            // Matching by value rather than by reference lets saved rooms from an
                            // earlier dto still show as ticked.
                            it.isSamePlace(place, translations)
                        }

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    if (checked) {
                                        // Removes every matching entry, so duplicates in a saved
                                        // list all go with a single tap.
                                        selectedRooms.removeAll { it.isSamePlace(place, translations) }
                                    } else {
                                        // Adds the place shown in this row and appends it, so the
                                        // saved order follows tap order.
                                        selectedRooms.add(place)
                                    }
                                }
                                .padding(horizontal = JupiterDimens.medium, vertical = 24.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = place.placeLabel(translations),
                                color = AppTheme.colors.foreground.primary,
                                style = AppTheme.typography.bodyNormal,
                            )
                            // The checkmark keeps its space and is only made transparent when not selected
                            Icon(
                                painter = painterResource(2131165488),
                                contentDescription = AppTheme.stringResource(2131952219),
                                modifier = Modifier
                                    .testTag("ListItem.Selectable.Checkmark")
                                    .size(JupiterDimens.iconSize)
                                    .alpha(if (checked) 1.0f else 0.0f),
                                tint = AppTheme.colors.foreground.action,
                            )
                        }
                        // With one place in a floor, no divider is drawn. With two, one divider
                        // sits between them.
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

/**
 * Builds a room's display name from the label resource for its key, adding the index as a suffix
 * when it is non-zero. For example, if the key's label is Bedroom, index 2 gives "Bedroom 2" and
 * index 0 gives "Bedroom". Negative indices are appended as well.
 */
fun PlaceHumidityDTO.placeLabel(translationService: ResourceProvider): String {
    val label = translationService.getString(
        PlaceKeyResources.getLabelRes(
            key
        )
    )
    return if (index != 0) "$label $index" else label
}

/**
 * Treats two places as the same room when their labels, keys and floorKeys are all equal. Because
 * the label includes the index, two places with the same key on the same floor but with different
 * indices do not match. Places with the same key on different floors do not match either. No other
 * fields are compared.
 */
fun PlaceHumidityDTO.isSamePlace(
    room: PlaceHumidityDTO,
    translations: ResourceProvider
): Boolean {
    // Both labels are computed with the same provider, so a change of language alters both sides
    // equally.
    return placeLabel(translations) == room.placeLabel(translations) && key == room.key && floorKey == room.floorKey
}
