package app.account.invoice

import app.theme2.ContentSlot
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Shown for the Empty state: one card with the nothing-to-show icon and the shared common text,
 * inside the theme slot.
 */
object InvoicesPlaceholder {
    @Composable
    fun renderPlaceholder(modifier: Modifier) {
        ContentSlot {
            PlaceholderContent(modifier) {
                PlaceholderCard {
                    IconPlaceholder(
                        R.drawable.ic_nothing_to_show_128dp,
                        stringResource(R.string.common_nothing_to_show),
                    )
                }
            }
        }
    }
}
