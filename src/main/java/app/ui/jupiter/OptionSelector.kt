package app.ui.jupiter

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag
import app.theme2.ContentSlot
import app.ui.compose.ItemColumn
import app.ui.compose.ListItem
import com.selvozo.crow.R
import kotlinx.collections.immutable.persistentListOf

/**
 * The help center's two choices, chat in the app and the FAQ, as navigation rows; a tap hands the
 * chosen [HelpOption] to [onSelect].
 */
@Composable
fun OptionSelector(onSelect: (HelpOption) -> Unit) {
    ContentSlot {
        ItemColumn(
            items = persistentListOf(
                ListItem.Navigation(
                    title = stringResource(R.string.help_center_chat_in_app),
                    onClick = { onSelect(HelpOption.ChatInAppSelected) },
                    modifier = { testTag("HelpCenter.ChatInApp") },
                ),
                ListItem.Navigation(
                    title = stringResource(R.string.account_faq_item),
                    external = true,
                    onClick = { onSelect(HelpOption.FaqSelected) },
                    modifier = { testTag("HelpCenter.Faq") },
                ),
            ),
        )
    }
}
