/*
 * Shows a modal bottom sheet with 14dp rounded top corners in the theme's surface color and fills
 * it through ModalBottomSheetContent. That content receives the same sheet state, a coroutine
 * scope tied to this composition and the dismiss callback. The tag both marks the sheet for tests
 * and serves as the content's title.
 */
package app.ui.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import design.ThemeScope

@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun ThemeScope.BottomSheetWrapper2(
    modifier: Modifier,
    tag: String,
    onClick: () -> Unit,
    sheetState: SheetState,
    content: @Composable () -> Unit,
    anchorIndex: Int?,
    padding: Int
) {
    val coroutineScope = rememberCoroutineScope()
    // The test tag is the caller's tag plus the suffix, so "Settings" becomes
    // "Settings.Bottom.Sheet".
    val rootModifier = modifier.testTag(tag + ".Bottom.Sheet")
    val z2Colors = colors
    val containerColor = z2Colors.surface
    // The half-transparent tertiary content color is used below as the scrim behind the sheet.
    val border = z2Colors.content.tertiary.copy(alpha = 0.5f)
    val shape = RoundedCornerShape(14.dp, 14.dp, 0.dp, 0.dp)

    // Kept across recompositions and rebuilt only when onClick changes, so both the sheet's
    // dismiss request and the content's onDismiss end in onClick.
    val dialogProperties = remember(onClick) { { onClick() } }

    ModalBottomSheet(
        onDismissRequest = dialogProperties,
        modifier = rootModifier,
        sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        scrimColor = border,
        dragHandle = { SheetDragHandle() },
        content = {
            ModalBottomSheetContent(
                theme = this@BottomSheetWrapper2,
                actions = content,
                anchor = anchorIndex,
                title = tag,
                index = padding,
                scope = coroutineScope,
                sheetState = sheetState,
                onDismiss = onClick
            )
        }
    )
}
