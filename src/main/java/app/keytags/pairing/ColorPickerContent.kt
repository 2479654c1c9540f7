/*
 * Builds one tappable list row for each KeyTagColor, in enum declaration order, and lays the rows
 * out in an ItemColumn. Each row shows a localized colour name, a colour indicator at the start
 * and, only on the row matching the current colour, a selected mark at the end. Tapping a row
 * reports that row's colour through onColorPick.
 */
package app.keytags.pairing

import kotlinx.collections.immutable.toPersistentList
import app.theme2.AppTheme
import app.ui.compose.ItemColumn
import app.ui.compose.ListItem
import com.selvozo.crow.R as BoltR
import com.selvozo.domain.keytags.model.KeyTagColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun AppTheme.ColorPickerContent(
    modifier: Modifier = Modifier,
    onColorPick: (KeyTagColor) -> Unit,
    color: KeyTagColor?
) {
    // The when is used as an expression, so it must cover every KeyTagColor; adding an enum value
    // stops compilation until it gets a label here.
    val items =
        KeyTagColor.entries.map {
            ListItem.Generic(
                title = resources.getString(
                    when (it) {
                        KeyTagColor.BLACK -> BoltR.string.keytag_black_label
                        KeyTagColor.BLUE -> BoltR.string.keytag_blue_label
                        KeyTagColor.GREEN -> BoltR.string.keytag_green_label
                        KeyTagColor.RED -> BoltR.string.keytag_red_label
                        KeyTagColor.YELLOW -> BoltR.string.keytag_yellow_label
                    }
                ),
                start = { KeyTagColorIndicator(it) },
                onAction = { onColorPick(it) },
                end = { SwatchContent(it, color, this) }
            )
        }.toPersistentList()
    // A null color marks no row, because SwatchContent compares each entry with it and no entry
    // equals null.
    ItemColumn(
        items = items,
        modifier = modifier
    )
}
