/*
 * Lays out the content of one history event: a 32dp icon badge whose shape, fill and icon tint
 * come from the event type, followed by a column with the event title and an optional "by" line.
 * The title for lock, arm-and-lock and smart-plug events passes the lock name into the event's
 * text resource, while every other type shows that resource unchanged. The "by" line combines a
 * user label with a channel label and is shown only when the event type allows a description and
 * the combined text is non-empty.
 */
package app.history.event

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppTheme
import app.theme2.ContentSlot as JupiterContext
import com.selvozo.crow.history.ui.model.HistoryUiModel
import com.selvozo.crow.history.ui.model.HistoryUiModel.HistoryEventItemModel
import com.selvozo.crow.history.ui.model.HistoryUiModel.HistoryEventItemModel.HistoryEventType.*
import java.util.Locale

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun HistoryEventItem(
    model: HistoryUiModel.HistoryEventItemModel,
    modifier: Modifier
) = JupiterContext {
    val resources = AppTheme.resources

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // These `when` expressions are exhaustive over the enums, so adding a new shape or colour
        // value will not compile until it is mapped here and in the tint below.
        val backgroundShape = when (model.eventType.iconBackgroundShape) {
            HistoryEventItemModel.IconBackgroundShape.CIRCLE -> CircleShape
            HistoryEventItemModel.IconBackgroundShape.SQUARE -> RoundedCornerShape(8.dp)
        }
        val backgroundColor = when (model.eventType.iconBackgroundColor) {
            HistoryEventItemModel.IconBackgroundColor.WHITE -> AppTheme.colors.background.primary
            HistoryEventItemModel.IconBackgroundColor.RED -> AppTheme.colors.foreground.negative
            HistoryEventItemModel.IconBackgroundColor.BLACK -> AppTheme.colors.foreground.primary
            HistoryEventItemModel.IconBackgroundColor.GREY -> AppTheme.colors.background.tertiary
        }
        Surface(
            shape = backgroundShape,
            color = backgroundColor,
            modifier = Modifier.padding(end = 8.dp).size(32.dp)
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative.
            // The tint is picked to contrast with the badge fill: RED gets white, WHITE and GREY
            // get the primary foreground, and BLACK gets the primary background.
            Icon(
                painter = painterResource(id = model.eventType.iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
                    .semantics {
                        // This exposes the test tag as a resource id, so UI Automator style tests
                        // can locate the node.
                        testTagsAsResourceId = true
                    }
                    .testTag("History.Screen.Event.Image"),
                tint = when (model.eventType.iconBackgroundColor) {
                    HistoryEventItemModel.IconBackgroundColor.RED ->
                        AppTheme.colors.white
                    HistoryEventItemModel.IconBackgroundColor.WHITE,
                    HistoryEventItemModel.IconBackgroundColor.GREY ->
                        AppTheme.colors.foreground.primary
                    HistoryEventItemModel.IconBackgroundColor.BLACK ->
                        AppTheme.colors.background.primary
                }
            )
        }

        Column {
            // Every HistoryEventType must appear in one of these two groups. A new type must be
            // placed in a group, and that choice decides whether its text resource is formatted
            // with lockName.
            Text(
                text = when (model.eventType) {
                    LOCK_LOCKED,
                    LOCK_UNLOCKED,
                    LOCK_FAILED,
                    DISARMED_AND_UNLOCK,
                    ARMED_AND_LOCK,
                    PARTIALLY_ARMED_AND_LOCK,
                    SMART_PLUG_ON,
                    SMART_PLUG_OFF -> resources.formatString(model.lockName, resId = model.eventType.eventText)
                    POWER_LOST,
                    POWER_RESTORED,
                    DOOR_BATTERY_LOW,
                    DOOR_BATTERY_RESTORED,
                    ARMED,
                    DISARMED,
                    INTERNET_LOST,
                    INTERNET_RESTORED,
                    PARTIAL,
                    ANNEX_ARMED,
                    ANNEX_DISARMED,
                    TIMEZONE_ARMING_SKIPPED,
                    TIMEZONE_ARMING_FAILED -> resources.getString(model.eventType.eventText)
                },
                modifier = Modifier
                    .padding(bottom = 6.dp)
                    .semantics {
                        testTagsAsResourceId = true
                    }
                    .testTag("History.Screen.Event.Name"),
                style = AppTheme.typography.bodyNormal.copy(
                    lineHeight = 16.sp
                ),
                color = AppTheme.colors.foreground.primary,
            )

            // A translation key takes priority over the raw user string. When both are empty, the
            // label is empty.
            val translatedUser = when {
                model.userTranslationKey.isNotEmpty() -> resources.getString(model.userTranslationKey)
                model.user.isNotEmpty() -> model.user
                else -> ""
            }
            // With a user label, the result starts with a space and joins a fixed resource string
            // to the channel name, which is lowercased in the default locale, so the final text
            // reads "User <resource> channel". Without a user, the channel string is shown as is,
            // without lowercasing.
            val translatedChannel = if (model.channel.isNotEmpty()) {
                if (translatedUser.isNotEmpty()) " ${resources.getString(2131952296)} ${resources.getString(model.channel).lowercase(Locale.getDefault())}"
                else if (translatedUser.isEmpty()) resources.getString(model.channel)
                else ""
            } else ""
            // This simply concatenates the two parts. It is empty only when both the user and
            // channel labels are empty.
            val eventByText = "%s%s".format(translatedUser, translatedChannel)

            // Both conditions must hold. An event type with showDescription false hides the line
            // even when user or channel data is present.
            if (model.eventType.showDescription && eventByText.isNotEmpty()) {
                Text(
                    text = eventByText,
                    modifier = Modifier
                        .semantics {
                            testTagsAsResourceId = true
                        }
                        .testTag("History.Screen.Event.By"),
                    style = AppTheme.typography.bodySmall.copy(
                        lineHeight = 16.sp
                    ),
                    color = AppTheme.colors.foreground.secondary,
                )
            }
        }
    }
}
