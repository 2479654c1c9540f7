/*
 * Provides the snackbar pieces for screens: a host that overlays snackbars at the bottom of the
 * content, one shared body layout, and error, success and informative variants. The variants
 * differ only in colours, icon and test tag. Each variant enters ContentSlot, whose receiver
 * supplies colors and typography, and calls SnackbarBody. SnackbarBody builds a Material3 Snackbar
 * with a leading icon, the message and a close button. The close button calls dismiss on the
 * SnackbarData, which ends the pending showSnackbar call.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.ui.semantics.exposeTestTag
import app.theme2.ContentSlot
import app.theme2.JupiterDimens

// Draws the content and lays the snackbar host over it, anchored to the bottom.
@Composable fun SnackbarHost(
    snackbarHostState: SnackbarHostState,
    snackbar: @Composable (SnackbarData) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier.fillMaxSize()) {
        content()
        // The host is drawn after content so it sits on top. Its padding keeps it off the side
        // edges and 20dp above the bottom.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = JupiterDimens.horizontalPadding)
                .padding(bottom = 20.dp),
            snackbar = snackbar)
    }
}

@Composable fun SnackbarBody(
    containerColor: Color,
    contentColor: Color,
    icon: Painter,
    iconColor: Color,
    snackbarData: SnackbarData,
    modifier: Modifier,
) {
    ContentSlot {
        // One content colour is reused for the text, the action and the dismiss action, so these
        // controls all match. The leading icon takes iconColor separately.
        Snackbar(modifier, shape = RoundedCornerShape(JupiterDimens.cornerRadius), containerColor = containerColor,
            contentColor = contentColor, actionContentColor = contentColor, dismissActionContentColor = contentColor,
            dismissAction = { DismissSnackbarButton(snackbarData, Modifier.size(JupiterDimens.iconSize)) }) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, null, Modifier.size(JupiterDimens.iconSize).testTag("Snackbar.Icon").exposeTestTag(), tint = iconColor)
                // The message is cut to two lines, so a longer message ends in an ellipsis instead
                // of growing the snackbar.
                Text(snackbarData.visuals.message, Modifier.padding(start = 12.dp).testTag("Snackbar.Message").exposeTestTag(),
                    overflow = TextOverflow.Ellipsis, maxLines = 2, style = typography.bodyNormal)
            }
        }
    }
}

@Composable private fun DismissSnackbarButton(snackbarData: SnackbarData, modifier: Modifier) {
    IconButton(onClick = { snackbarData.dismiss() }, modifier = modifier) { Icon(painterResource(R.drawable.xic_close), null) }
}

@Composable fun ErrorSnackbar(snackbarData: SnackbarData, modifier: Modifier = Modifier) {
    ContentSlot {
        // The error variant uses the inverted background as its container, with the primary
        // background colour for text and icon, which sets it apart from the other variants.
        SnackbarBody(colors.background.inverted, colors.background.primary, painterResource(2131165683),
            colors.background.primary, snackbarData, modifier.testTag("Snackbar.Error").exposeTestTag())
    }
}

@Composable fun SuccessSnackbar(snackbarData: SnackbarData, modifier: Modifier = Modifier) {
    ContentSlot {
        SnackbarBody(colors.green.secondary, colors.foreground.primary, painterResource(2131165489),
            colors.foreground.primary, snackbarData, modifier.testTag("Snackbar.Success").exposeTestTag())
    }
}

@Composable fun InformativeSnackbar(snackbarData: SnackbarData, modifier: Modifier = Modifier) {
    // The informative variant delegates to InformativeSnackbarContent and passes the ContentSlot
    // receiver as its theme.
    ContentSlot { InformativeSnackbarContent(modifier, snackbarData)(this) }
}
