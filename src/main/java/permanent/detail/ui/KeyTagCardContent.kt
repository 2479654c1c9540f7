/*
 * Draws a padded row for a user's key tag: a circular icon, a localized name, and an optional
 * trailing accent icon that a weighted spacer pushes to the row's end. Whether keyTag is present
 * drives every branch, choosing the icon colours, the label text and whether the trailing icon may
 * show.
 */
package permanent.detail.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.domain.keytags.model.KeyTagColor

internal class KeyTagCardContent(
    private val userDetailModel: PermanentUserDetailModel,
    private val jupiterContext: AppTheme
) {

    @Composable
    operator fun invoke(scope: Any) {
        Row(modifier = Modifier.padding(16.dp)) {
            if (userDetailModel.keyTag != null) {
                // keyTagColors maps the tag to a tint and background pair, so the circle matches
                // the tag's colour.
                val keyTagColors = keyTagColors(userDetailModel.keyTag)
                CircleIcon(
                    keyTagColors.tint,
                    2131165568,
                    keyTagColors.background,
                    Modifier.align(Alignment.CenterVertically)
                )
            } else {
                // Without a tag, the circle falls back to the theme's primary content and surface
                // colours.
                CircleIcon(
                    jupiterContext.colors.content.primary,
                    2131165440,
                    jupiterContext.colors.surface.primary,
                    Modifier.align(Alignment.CenterVertically)
                )
            }
            // The label resolves in two steps: first the colour word, then that word inserted into
            // the key tag format. For example, GREEN looks up the green label and passes the
            // resulting string as the format argument.
            val keyTagName = if (userDetailModel.keyTag != null) {
                jupiterContext.getString(
                    R.string.keytag_na_format,
                    jupiterContext.getString(
                        when (userDetailModel.keyTag) {
                            KeyTagColor.GREEN -> R.string.keytag_green_label
                            KeyTagColor.RED -> R.string.keytag_red_label
                            KeyTagColor.BLUE -> R.string.keytag_blue_label
                            KeyTagColor.YELLOW -> R.string.keytag_yellow_label
                            KeyTagColor.BLACK -> R.string.keytag_black_label
                        }
                    )
                )
            } else {
                jupiterContext.getString(R.string.keytag_na_label)
            }
            Text(
                text = keyTagName,
                modifier = Modifier.padding(start = 8.dp).align(Alignment.CenterVertically),
                style = jupiterContext.typography.body
            )
            Spacer(Modifier.weight(1f))
            // The trailing icon appears only when all three conditions hold: the viewer can
            // administer people, can add key tags, and the user already has a tag.
            if (userDetailModel.canAdministerPeople && userDetailModel.canAddKeyTag && userDetailModel.keyTag != null) {
                Icon(
                    painter = painterResource(2131165668),
                    contentDescription = jupiterContext.getString(2131952456),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = jupiterContext.colors.content.accent
                )
            }
        }
    }

}
