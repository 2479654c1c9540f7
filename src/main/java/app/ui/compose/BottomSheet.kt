/*
 * Composes a bottom sheet by passing BottomSheetContent, wrapped by f0.b_2.c, to JupiterContext.
 * First it fills dirty with a bit group for each of its seven arguments. Bits in defaults mark
 * modifier and maxHeight as left out. Those two get their fallbacks only when the body runs.
 * Afterwards a BottomSheetRecompose holding the same arguments is stored on the scope returned by
 * V, if that scope is not null.
 */
package app.ui.compose

import app.theme2.ContentSlot as JupiterContext

/** Bottom sheet shown inside the Jupiter theme context. */
fun BottomSheet(
    title: String?,
    bottomSheetState: androidx.compose.material3.z2_2,
    iconRes: Int,
    onDismissRequest: () -> Unit,
    modifier: androidx.compose.ui.d_2?,
    maxHeight: Int?,
    content: f0.a_2?,
    composer: X.l_2,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer.q(244436049)
    // A group already set in changed is kept, and only empty groups are filled. The larger code
    // (4, 32, 256 …) is used when the composer check on that argument returns true, and the
    // smaller code (2, 16, 128 …) when it returns false.
    var dirty = if ((changed and 0xe) == 0) (if (restartComposer.I(title)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.I(bottomSheetState)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.i(iconRes)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.m(onDismissRequest)) 2048 else 1024)
    }
    val modifierDefault = defaults and 0x10
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.I(modifier)) 16384 else 8192)
    }
    val maxHeightDefault = defaults and 0x20
    var currentMaxHeight = maxHeight
    if (maxHeightDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (restartComposer.I(maxHeight)) 131072 else 65536)
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (restartComposer.m(content)) 1048576 else 524288)
    }
    // Skips when no argument changed since the last composition.
    if ((dirty and 0x2db6db) == 599186 && restartComposer.t()) {
        restartComposer.v()
    } else {
        if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.d_2.a_2.s
        }
        if (maxHeightDefault != 0) {
            currentMaxHeight = null
        }
        JupiterContext(
            f0.b_2.c(
                -253094542,
                restartComposer,
                BottomSheetContent(currentModifier, title, onDismissRequest, bottomSheetState, content, currentMaxHeight, iconRes),
            ),
            restartComposer,
            6,
        )
    }
    // On a skipped pass, currentModifier and currentMaxHeight still hold the arguments as passed,
    // possibly null, and the restart lambda receives them together with defaults.
    val scope = restartComposer.V()
    if (scope != null) {
        scope.d = BottomSheetRecompose(
            title,
            bottomSheetState,
            iconRes,
            onDismissRequest,
            currentModifier,
            currentMaxHeight,
            content,
            changed,
            defaults,
        )
    }
}
