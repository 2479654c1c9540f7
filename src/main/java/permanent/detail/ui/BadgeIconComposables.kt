/*
 * Wraps the avatar badge drawn in the white Jupiter badge style as a stored composable lambda, so
 * it can be passed wherever slot content is expected.
 */
package permanent.detail.ui

import androidx.compose.runtime.Composable
import app.ui.compose.IconBadgeFromResource
import com.selvozo.jupiter.component.JupiterIconBadgeStyle

internal object BadgeIconComposables {

    object WhiteIconContent {
        @Composable operator fun invoke() {
            IconBadgeFromResource(resId = R.drawable.icon_avatar5,
                style = JupiterIconBadgeStyle.White)
        }
    }

    val badgeIconWhite: @Composable () -> Unit = {
        WhiteIconContent()
    }

}
