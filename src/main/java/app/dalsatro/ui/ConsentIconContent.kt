package app.dalsatro.ui

import androidx.compose.runtime.Composable
import com.selvozo.crow.R
import com.selvozo.crow.dialog.dalsatro.DalsaTro
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import app.ui.compose.IconBadgeFromResource
import app.theme2.JupiterDimens as AppDimens
import app.theme2.JupiterDimens as AppSpacing

/**
 * Status icon shown in front of the video consent row.
 */
@Composable
fun ConsentIconContent(consent: DalsaTro) {
    // The when must cover every DalsaTro value, or these vals would not be definitely assigned
    // and the file would not compile.
    val iconResId: Int?
    val iconBadgeStyle: JupiterIconBadgeStyle?
    when (consent) {
        DalsaTro.Denied -> {
            iconResId = R.drawable.ic_close
            iconBadgeStyle = JupiterIconBadgeStyle.Alert
        }
        DalsaTro.Unknown -> {
            iconResId = R.drawable.ic_close
            iconBadgeStyle = JupiterIconBadgeStyle.Alert
        }
        // Only Granted gets the Success style; Denied and Unknown both use the Alert style.
        DalsaTro.Granted -> {
            iconResId = R.drawable.ic_check
            iconBadgeStyle = JupiterIconBadgeStyle.Success
        }
    }

    IconBadgeFromResource(
        resId = iconResId,
        style = iconBadgeStyle,
        size = AppSpacing.badgeSize,
        iconSize = AppDimens.iconSize,
    )
}
