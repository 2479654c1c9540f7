/*
 * Draws the notification settings page inside a snackbar host, with all data and callbacks passed
 * in by the caller. The screen keeps only a remembered snackbar host state and a coroutine scope.
 * The push and e-mail lists each go through NotificationSettingsList. While isRefreshing is set,
 * that function draws one placeholder block per list. Otherwise it turns each item into a toggle
 * row, and any change goes back through onCheckedChanged. A non-null errorMessage shows as a short
 * snackbar.
 */
package app.notifications.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.compose.ShowSingleMessage
import app.ui.compose.SnackbarHost
import app.ui.compose.TitledParagraph
import app.ui.compose.showHeader
import com.selvozo.crow.R
import com.selvozo.jupiter.component.InformationType
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.compose.ItemColumn
import app.ui.compose.ListItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import app.theme2.AppTheme
import app.theme2.JupiterDimens

/**
 * The notification settings page: header, the push section (or, with push off, a prompt that opens
 * the system settings), the e-mail section and the footer; [errorMessage] shows in a snackbar.
 */
@Composable
fun NotificationSettingsScreen(
    isRefreshing: Boolean,
    notificationsEnabled: Boolean,
    pushSettings: ImmutableList<NotificationSettingItemModel>,
    emailSettings: ImmutableList<NotificationSettingItemModel>,
    onClickGoToSettings: () -> Unit,
    onCheckedChanged: (NotificationSettingItemModel, Boolean) -> Unit,
    errorMessage: String?,
    modifier: Modifier? = null,
) {
    // This is remembered so the same host state lives through recompositions, and the effect at
    // the bottom can post messages to the host that is on screen.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    SnackbarHost(
        snackbarHostState = snackbarHostState,
        snackbar = SnackbarContentHolder.snackbarContent,
        content = {
            val spacing = JupiterDimens.spacing
            Column(
                (modifier ?: Modifier)
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.systemBars)
                    .testTag("Notifications.Screen"),
            ) {
                showHeader(
                    AppTheme.stringResource(R.string.notifications_page_title),
                    Modifier.testTag("Notifications.Screen.Header"),
                )
                TitledParagraph(
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .testTag("Notifications.Screen.Paragraph"),
                    title = AppTheme.stringResource(R.string.notifications_title),
                    description = AppTheme.stringResource(R.string.notifications_paragraph),
                )
                // With push notifications off, the push list is swapped for a prompt whose action
                // calls onClickGoToSettings. The e-mail section below is drawn either way.
                if (!notificationsEnabled) {
                    ShowSingleMessage(
                        title = AppTheme.stringResource(R.string.notifications_push_disabled),
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .testTag("Notifications.Screen.PushEnable"),
                        informationType = InformationType.IMPORTANT,
                        singleMessage = AppTheme.stringResource(R.string.notifications_push_disabled_message),
                        onAction = onClickGoToSettings,
                        badge = R.drawable.ic_push_notification
                    )
                } else {
                    // The list id becomes part of each test tag. For example, the first push row
                    // is tagged Notifications.Screen.List.Push.0.
                    NotificationSettingsList(pushSettings, "Push", isRefreshing, onCheckedChanged)
                }
                TitledParagraph(
                    modifier = Modifier.padding(top = spacing),
                    title = AppTheme.stringResource(R.string.notifications_title_email),
                    description = AppTheme.stringResource(R.string.notifications_paragraph_email),
                )
                NotificationSettingsList(emailSettings, "Email", isRefreshing, onCheckedChanged)
                Text(
                    text = AppTheme.stringResource(R.string.notifications_footer),
                    style = AppTheme.typography.bodySmall,
                    modifier = Modifier
                        .padding(vertical = spacing)
                        .testTag("Notifications.Screen.Footer")
                )
            }
        }
    )
    // Keyed on the message value, so the effect runs again only when the string changes. The same
    // text twice in a row is not shown again, and null shows nothing.
    LaunchedEffect(key1 = errorMessage) {
        errorMessage?.let {
            // The snackbar runs in the remembered scope, not in the effect's own scope. A later
            // change of errorMessage restarts the effect but does not cancel a snackbar that is
            // already showing.
            scope.launch {
                snackbarHostState.showSnackbar(message = it, duration = SnackbarDuration.Short)
            }
        }
    }
}

/**
 * A flat, full-width, 48dp box in the secondary background colour, which stands in for a whole
 * list while it refreshes.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(48.dp)
            .background(AppTheme.colors.background.secondary),
    )
}

/**
 * Two levels of loading apply. The list-wide isRefreshing hides every row behind one placeholder,
 * while an item's own isLoading only disables that row and marks it as refreshing.
 */
@Composable
fun NotificationSettingsList(
    items: ImmutableList<NotificationSettingItemModel>,
    listId: String,
    isRefreshing: Boolean,
    checkedChangeHandler: (NotificationSettingItemModel, Boolean) -> Unit,
) {
    // When refreshing, the items are not read at all, so an empty list, such as the one in the
    // EMPTY model, draws the same placeholder.
    if (isRefreshing) {
        LoadingIndicator(
            modifier = Modifier
                .padding(top = JupiterDimens.spacing)
                .testTag("Notifications.Screen.List.$listId.Loading")
        )
    } else {
        ItemColumn(
            items = items
                .mapIndexed { index, item ->
                    ListItem.Toggle(
                        title = AppTheme.stringResource(item.setting.eventType.labelText),
                        description = item.setting.eventType.descriptionText?.let { AppTheme.stringResource(it) },
                        checked = item.isChecked,
                        enabled = item.isLoading.not(),
                        refreshing = item.isLoading,
                        onChecked = { checked ->
                            checkedChangeHandler(item, checked)
                        },
                        modifier = { testTag("Notifications.Screen.List.$listId.$index") },
                    )
                }
                .toPersistentList(),
            modifier = Modifier
                .padding(top = JupiterDimens.spacing)
                .testTag("Notifications.Screen.List.$listId"),
        )
    }
}
