package app.notifications.ui

import app.theme2.JupiterThemeOptional
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.selvozo.crow.home.settings.notifications.CheckedChangeHandler
import com.selvozo.crow.home.settings.notifications.DeepLinkAction
import app.ui.compose.BadgeBox
import app.ui.compose.ItemColumn
import app.ui.compose.ListItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import app.theme2.JupiterDimens as AppSpacing
import app.theme2.AppTheme
import app.theme2.JupiterDimens

@Composable
fun NotificationSettingsScreen(
    pushEnabled: Boolean,
    emailEnabled: Boolean,
    pushSettings: ImmutableList<NotificationSettingItemModel>,
    emailSettings: ImmutableList<NotificationSettingItemModel>,
    deepLinkAction: DeepLinkAction,
    checkedChangeHandler: CheckedChangeHandler,
    message: String,
    modifier: Modifier = Modifier,
) {
    JupiterThemeOptional(resourceProvider = null) {
        Column(
            modifier = modifier,
        ) {
            // The banner appears only while push is off. The push list below it is still drawn
            // either way.
            if (!pushEnabled) {
                HeaderSetNotificationsEnabled(
                    message = message,
                    deepLinkAction = deepLinkAction,
                )
            }
            // listId feeds every test tag in the list, so "Push" and "Email" keep the two lists'
            // tags apart.
            NotificationSettingsList(
                items = pushSettings,
                listId = "Push",
                isRefreshing = false,
                checkedChangeHandler = checkedChangeHandler
            )
            // Push settings always render, but email settings render only when email is enabled.
            if (emailEnabled) {
                NotificationSettingsList(
                    items = emailSettings,
                    listId = "Email",
                    isRefreshing = false,
                    checkedChangeHandler = checkedChangeHandler
                )
            }
        }
    }
}

@Composable
fun LoadingIndicator(
    modifier: Modifier,
) {
    BadgeBox(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(48.dp)
            .width(AppSpacing.loadingWidth),
    )
}

@Composable
fun NotificationSettingsList(
    items: ImmutableList<NotificationSettingItemModel>,
    listId: String,
    isRefreshing: Boolean,
    checkedChangeHandler: CheckedChangeHandler,
) {
    // While refreshing, the placeholder replaces the whole list rather than sitting above it.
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
                    ListItem.ToggleItem(
                        title = AppTheme.text(item.setting.type.labelText),
                        subtitle = item.setting.type.descriptionText?.let { AppTheme.text(resId = it) },
                        isChecked = item.isChecked,
                        isEnabled = item.isLoading.not(),
                        isLoading = item.isLoading,
                        checkedChangeHandler = { checked ->
                            checkedChangeHandler.onCheckedChange(item, checked)
                        },
                        tag = { suffix ->
                            "$listId.$index.$suffix"
                        },
                    )
                }
                .toPersistentList(),
            modifier = Modifier
                .padding(top = JupiterDimens.spacing)
                .testTag("Notifications.Screen.List.$listId"),
        )
    }
}
