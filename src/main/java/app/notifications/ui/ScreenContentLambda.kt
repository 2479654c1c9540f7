/*
 * Lays out the notification settings screen inside a snackbar host. The screen shows a header and
 * an intro paragraph. Next comes either a push-disabled message or the push settings list. Then
 * the email section and a footer with the support address follow. All text comes from the AppTheme
 * passed to invoke. The remembered snackbarHostState is used in two places: the SnackbarHost that
 * draws snackbars and the effect that shows message. Both must see the same instance across
 * recompositions.
 */
package app.notifications.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.ui.compose.HeaderComposables
import app.ui.compose.ParagraphSection
import app.ui.compose.ShowSingleMessage
import app.ui.compose.SnackbarHost
import com.selvozo.crow.R
import com.selvozo.crow.home.settings.notifications.CheckedChangeHandler
import com.selvozo.crow.home.settings.notifications.DeepLinkAction
import com.selvozo.jupiter.component.InformationType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import panel.PanelRepository

class ScreenContentLambda(
    private val message: String?,
    private val modifier: Modifier,
    private val pushEnabled: Boolean,
    private val channel: DeepLinkAction,
    private val isLoading: Boolean,
    private val pushSettings: ImmutableList<NotificationSettingItemModel>,
    private val state: CheckedChangeHandler,
    private val emailSettings: ImmutableList<NotificationSettingItemModel>
) {
    @Composable
    operator fun invoke(theme: AppTheme) {
        // Remembered so the same host state survives recomposition; a new instance each time would
        // lose any snackbar currently shown.
        val snackbarHostState = remember { SnackbarHostState() }
        // Coroutines launched in this scope are cancelled when this composable leaves composition.
        val scope = rememberCoroutineScope()
        // Snackbars are drawn with SnackbarContentHolder.snackbarContent, which renders each one
        // as an ErrorSnackbar.
        SnackbarHost(
            snackbarHostState = snackbarHostState,
            snackbar = SnackbarContentHolder.snackbarContent,
            content = {
                val spacing = JupiterDimens.spacing
                Column(
                    modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(WindowInsets.systemBars)
                        .testTag("Notifications.Screen"),
                ) {
                    HeaderComposables.showHeader(
                        theme.stringResource(R.string.notifications_page_title),
                        Modifier.testTag("Notifications.Screen.Header"),
                    )
                    ParagraphSection.TitledParagraph(
                        modifier = Modifier
                            .padding(
                                top = 14.dp
                            )
                            .testTag("Notifications.Screen.Paragraph"),
                        title = theme.stringResource(R.string.notifications_title),
                        paragraph = theme.stringResource(R.string.notifications_paragraph),
                    )
                    // With push off, the push list is not drawn at all. The message's action is
                    // the DeepLinkAction in channel. For example, pushEnabled false shows the
                    // PushEnable message and no "notification_list" panel.
                    if (!pushEnabled) {
                        ShowSingleMessage(
                            title = theme.stringResource(R.string.notifications_push_disabled),
                            modifier = Modifier
                                .padding(
                                    top = 24.dp
                                )
                                .testTag("Notifications.Screen.PushEnable"),
                            informationType = InformationType.IMPORTANT,
                            singleMessage = theme.stringResource(R.string.notifications_push_disabled_message),
                            onAction = channel,
                            badge = R.drawable.ic_push_notification
                        )
                    }
                    else {
                        // isLoading goes in as isBusy, and the busy value the panel hands to
                        // listContent is passed straight on as the list's third argument.
                        PanelRepository.listPanel(
                            isBusy = isLoading,
                            listContent = { busy -> NotificationSettingsList(pushSettings, "Push", busy, state) },
                            state = "notification_list"
                        )
                    }
                    // The email section is drawn whether or not push is enabled; its top gap is
                    // the theme spacing, not a fixed dp value.
                    ParagraphSection.TitledParagraph(
                        modifier = Modifier.padding(
                            top = spacing
                        ),
                        title = theme.stringResource(R.string.notifications_title_email),
                        paragraph = theme.stringResource(R.string.notifications_paragraph_email),
                    )
                    // Both lists share isLoading and the same CheckedChangeHandler, so one handler
                    // gets changes from either list. Each item's NotificationSetting carries its
                    // own channel.
                    PanelRepository.listPanel(
                        isBusy = isLoading,
                        listContent = { busy -> NotificationSettingsList(emailSettings, "Email", busy, state) },
                        state = "email_list"
                    )
                    // The footer is a formatted string resource whose one format argument is the
                    // theme's support email.
                    Text(
                        text = theme.stringResource(
                            R.string.notifications_footer,
                            theme.supportEmail(),
                        ),
                        style = theme.typography.caption,
                        modifier = Modifier
                            .padding(vertical = spacing)
                            .testTag("Notifications.Screen.Footer")
                    )
                }
            }
        )
        // Keyed on message: recomposing with the same string does not restart the effect, a new
        // string restarts it, and null shows nothing.
        LaunchedEffect(key1 = message) {
            message?.let {
                // Launched in the remembered scope rather than the effect's own. showSnackbar
                // suspends until the snackbar is dismissed, so a restart of the effect on a new
                // message does not cut short the one showing.
                scope.launch {
                    snackbarHostState.showSnackbar(
                        message = it,
                        duration = SnackbarDuration.Short
                    )
                }
            }
        }
    }
}
