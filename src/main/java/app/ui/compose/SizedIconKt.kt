/*
 * Draws an icon resource inside a SlotFrame at the given size. The body is skipped when none of
 * the three arguments changed and the composer allows skipping. Afterwards it registers
 * SizedIconRestart, so the runtime can run it again with the same arguments.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun drawSizedIcon(
    iconRes: Int,
    iconSize: Float,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-438028526)

    var flags = changed
    // Each argument owns a three-bit slot (0xe, 0x70, 0x380), filled only when the caller left it
    // empty. All unchanged gives 2|16|128 = 0x92, so the body is skipped. A changed iconSize gives
    // 0xA2, which masks to 0x82, so the body runs.
    if ((changed and 0xe) == 0) {
        flags = (if (restartComposer.changed(iconRes)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        flags = flags or if (restartComposer.changed(iconSize)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        flags = flags or if (restartComposer.changed(modifier)) 256 else 128
    }

    if ((flags and 0x2db) != 0x92 || !restartComposer.skipping) {
        val boxModifier = androidx.compose.foundation.layout.g_2.c(modifier, 1f)

        SlotFrame(
            Unit,
            IconFrameSlots.leading,
            f0.b_2.c(-1456052484, restartComposer, SizedIconContent(iconRes)),
            IconFrameSlots.middle,
            boxModifier,
            iconSize,
            null,
            null,
            IconFrameSlots.trailing,
            restartComposer,
            0x6000db6 or (flags shl 12 and 0x70000),
            0xc0, // 192
        )
    } else {
        restartComposer.skipToGroupEnd()
    }

    val scopeUpdate = restartComposer.endRestartGroup()
    if (scopeUpdate != null) {
        // The stored value is the caller's original changed value, not the flags computed above.
        scopeUpdate.updateScope(SizedIconRestart(iconRes, iconSize, modifier, changed))
    }
}
