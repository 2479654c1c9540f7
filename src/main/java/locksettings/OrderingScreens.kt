/*
 * Builds the lock settings screen in Compose. LocksSettingsScreen collects visibility and order
 * state from the view model and hands them to LocksOrderingSection, together with a swap callback
 * and a visibility callback. LocksOrderingSection draws a header, a description and a toggle, and,
 * when the list is visible and holds more than one lock, a draggable list. A swap writes a new
 * list with two entries exchanged into mutableOrders. Turning the toggle off saves the setting,
 * resets the order to the view model's default locks and removes the stored order.
 */
package locksettings

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import com.selvozo.crow.home.products.locks.settings.LocksSettingsViewModel
import com.selvozo.models.Lock
import components.DragDropColumn
import app.ui.compose.ListItem
import app.ui.compose.TitledParagraph
import app.ui.compose.showHeader
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update
import app.theme2.JupiterDimens as IconSizes
import app.theme2.ContentSlot
import app.theme2.JupiterDimens
import app.theme2.AppTheme as JupiterTheme

/**
 * Holds no state of its own: the visible flag and the lock list come from the caller, and changes
 * are only reported back through swap and visibility.
 */
@Composable
fun LocksOrderingSection(
    isVisible: Boolean,
    lockList: PersistentList<Lock>,
    swap: (first: Int, last: Int) -> Unit,
    visibility: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    ContentSlot {
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .testTag("LocksSettingsScreen"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            showHeader(
                title = stringResource(2131952571),
                modifier = Modifier.testTag("LocksSettingsScreen.Heading")
            )
            TitledParagraph(
                title = stringResource(2131952522),
                description = stringResource(2131952520),
                modifier = Modifier.padding(top = JupiterDimens.sectionSpacing),
            )
            // The toggle passes its new checked value straight to visibility; the shown state
            // changes only when the caller passes a new isVisible.
            ListItem(
                item = ListItem.Toggle(
                    title = stringResource(2131952521),
                    checked = isVisible,
                    onChecked = visibility
                ),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .testTag("LocksSettingsScreen.Toggle"),
            )
            // Animates between the ordering content and an empty area whenever isVisible flips.
            Crossfade(targetState = isVisible, label = "Ordering.Visibility") { visible ->
                if (visible) {
                    // Ordering only makes sense with more than one lock
                    if (lockList.size > 1) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            TitledParagraph(
                                title = stringResource(2131952519),
                                description = stringResource(2131952518),
                                modifier = Modifier
                                    .padding(top = JupiterDimens.sectionSpacing),
                            )
                            // The list sits inside a vertically scrolling column, so it is given a
                            // fixed height of 80 dp per lock. For example, three locks give
                            // 240.dp, and the vertical padding is taken out of that height.
                            DraggableLockList(
                                locks = lockList,
                                onswap = swap,
                                modifier = Modifier
                                    .height((lockList.size * 80).dp)
                                    .padding(vertical = JupiterDimens.small)
                                    .clip(RoundedCornerShape(JupiterDimens.cornerRadius))
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Connects the view model's flows and preferences to the stateless section above.
 */
@Composable
fun LocksSettingsScreen(
    lockModel: LocksSettingsViewModel,
) {
    // The list counts as visible until the flow emits its first value.
    val isVisible = lockModel.lockListVisible.collectAsState(initial = true)
    val locks = lockModel.orders.collectAsState()

    LocksOrderingSection(
        isVisible = isVisible.value,
        lockList = locks.value.toPersistentList(),
        swap = { i1, i2 ->
            lockModel.mutableOrders.update { list ->
                val first = list[i1]
                val second = list[i2]
                // Swaps the two entries in a copy, so the value stored in the flow is a new list;
                // for example, [A, B, C] with (0, 2) becomes [C, B, A]. update retries this lambda
                // if another write changed the value in the meantime.
                list.toMutableList().apply {
                    set(i1, second)
                    set(i2, first)
                }
            }
        },
        visibility = { enabled ->
            val type = LocksSettingsViewModel.defaultLock
            val repository = lockModel.liveAppPreferences
            val settings = repository.settingsFor(type).copy(liveAppMode = enabled)
            repository.saveSettings(settings)
            lockModel.preferencesLiveData.value = settings
            if (!enabled) {
                // Hiding the list restores the default order
                lockModel.mutableOrders.update { lockModel.locks }
            }
            if (!enabled) {
                // Writing null for this key removes the saved order; apply writes the change in
                // the background.
                lockModel.orderStore.storage.sharedPreferences().edit()
                    .putString("LOCK_ORDER_DATA", null).apply()
            }
        }
    )
}

/**
 * Draws each lock as a full-width row with a drag handle, and passes onswap on to DragDropColumn.
 */
@Composable
fun DraggableLockList(
    locks: List<Lock>,
    onswap: (Int, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    DragDropColumn(modifier, locks, onswap) { lock, i ->
        val n = if (i == 0) {
            // Index 0 rounds only its top corners and the last index only its bottom ones. A
            // one-item list takes the first branch, so its bottom corners stay square.
            RoundedCornerShape(topStart = JupiterDimens.cornerRadius, topEnd = JupiterDimens.cornerRadius)
        } else if (i == locks.lastIndex) {
            RoundedCornerShape(bottomStart = JupiterDimens.cornerRadius, bottomEnd = JupiterDimens.cornerRadius)
        } else {
            RoundedCornerShape(0.dp)
        }

        // The clip comes before the background, so the background follows the rounded shape.
        Column(
            modifier = Modifier
                .clip(n)
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(enabled = true, onClick = {})
                .background(JupiterTheme.colors.background.secondary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(21.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // A lock with no label shows as empty text.
                Text(
                    text = lock.label ?: "",
                    modifier = Modifier
                        .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                        .testTag("ListItem." + "Title"),
                    color = JupiterTheme.colors.foreground.primary,
                    overflow = TextOverflow.Ellipsis,
                    style = JupiterTheme.typography.bodyNormal
                )

                // The weighted spacer fills the free width, which pushes the drag icon to the
                // row's end.
                Spacer(Modifier.weight(1f))

                // Has no content description, so accessibility services skip the icon.
                Icon(
                    painter = painterResource(id = R.drawable.ic_drag_handle_24dp),
                    contentDescription = null,
                    modifier = Modifier.size(IconSizes.medium),
                    tint = JupiterTheme.colors.foreground.primary
                )
            }
            // Draws a divider under a row when the first position of that lock in locks comes
            // before the last index; with three distinct locks, rows 0 and 1 get one.
            if (locks.indexOf(lock) < locks.lastIndex) {
                HorizontalDivider()
            }
        }
    }
}
