/*
 * Draws a bottom sheet header inside a caller's ConstraintLayout. The header has a title centred
 * in the parent, an optional icon placed just left of the title, and a circular close button at
 * the right edge. The class is itself a composable lambda, so it can be handed wherever a content
 * slot is expected. Tapping the close button runs LaunchHideAction, which animates the sheet away
 * in the given coroutine scope and then calls onDismiss.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme2.JupiterDimens as Dimens
import app.theme2.AppTheme as JupiterScope
import kotlinx.coroutines.CoroutineScope

class BottomSheetHeader(
    private val layoutScope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val iconResId: Int?,
    private val titlePrefix: String,
    private val theme: JupiterScope,
    private val titleResId: Int,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {

    @Composable override fun invoke() {
        // Clears the references made in an earlier composition, so the refs created below start
        // fresh on each recomposition.
        layoutScope.reset()
        val (icon, title, close) = layoutScope.createRefs()
        with(layoutScope) {
            // With no iconResId the icon is not composed at all, and the title stays centred on
            // its own.
            iconResId?.let { iconRes ->
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(Dimens.ICON_SIZE)
                        .constrainAs(icon) {
                            // The icon is linked to the title rather than the parent, so it
                            // follows the title's left edge as the title text changes width.
                            end.linkTo(title.start)
                            centerVerticallyTo(title)
                        },
                    tint = theme.colors.neutral.primary)
            }
            Text(
                text = theme.getString(titleResId),
                modifier = Modifier
                    .testTag("$titlePrefix.Bottom.Sheet.Header")
                    .constrainAs(title) { centerTo(parent) },
                color = theme.colors.neutral.secondary,
                style = theme.typography.headline)
            // Modifier order matters here. The first padding is an outer margin from the edge, and
            // the clip and background draw the circle. The inner 8dp padding makes the circle's
            // diameter the icon size plus 16dp.
            Box(
                Modifier
                    .padding(end = 20.dp)
                    .clip(CircleShape)
                    .background(theme.colors.inverse.tertiary)
                    .padding(8.dp)
                    .constrainAs(close) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }) {
                Icon(
                    painter = painterResource(2131165499),
                    contentDescription = null,
                    modifier = Modifier
                        .size(Dimens.ICON_SIZE)
                        .clickable(onClick = LaunchHideAction(scope, sheetState, onDismiss)),
                    tint = theme.colors.neutral.primary)
            }
        }
    }
}
