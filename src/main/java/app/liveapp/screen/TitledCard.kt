/*
 * Composes a titled card with an icon, a title, a short title, a position and a selection state.
 * It records for each argument whether it changed since the last composition and skips the whole
 * body when every argument is unchanged and the composer allows skipping. Otherwise it hands
 * ContentSlot a content lambda, built from TemperatureContentLambda and wrapped by f0.b_2.c, that
 * carries every argument except the composer. On exit it registers a TitledCardLambda with the
 * restart scope, so a later recomposition calls this function again with the same arguments.
 */
package app.liveapp.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme2.ContentSlot

object TitledCard {
    @JvmStatic
    fun TitledCardContent(
        icon: Int,
        title: String,
        titleShort: String,
        modifier: Modifier,
        position: Int,
        selected: Boolean,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // All later calls use the composer returned here, and endRestartGroup below must close
        // this group.
        val restartComposer = composer.startRestartGroup(1836489942)
        // Bit flags recording which arguments differ from the previous composition
        var dirty = if ((changed and 0xe) == 0) {
            (if (restartComposer.changed(icon)) 4 else 2) or changed
        } else {
            changed
        }
        // Each argument gets its own 3-bit field, shifted by 3 per position: title uses 16 for
        // same and 32 for changed, while titleShort uses 128 and 256.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (restartComposer.changed(title)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (restartComposer.changed(titleShort)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (restartComposer.changed(modifier)) 2048 else 1024)
        }
        if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.changed(position)) 16384 else 8192)
        }
        if ((0x70000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.changed(selected)) 131072 else 65536)
        }
        if ((0x380000 and changed) == 0) {
            // changedInstance compares onClick by identity, so a new but equivalent lambda counts
            // as changed.
            dirty = dirty or (if (restartComposer.changedInstance(onClick)) 1048576 else 524288)
        }
        // 599186 is the sum of the same bits for all seven arguments (2 + 16 + 128 + 1024 + 8192 +
        // 65536 + 524288); the mask also covers the lowest bit, so any call arriving with that bit
        // set recomposes.
        if ((dirty and 0x2db6db) == 599186 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            ContentSlot(
                f0.b_2.c(
                    483920085,
                    restartComposer,
                    TemperatureContentLambda(
                        modifier,
                        titleShort,
                        position,
                        selected,
                        onClick,
                        icon,
                        title
                    )
                ),
                restartComposer,
                6
            )
        }
        // The stored changed is the caller's original value, not dirty, and ?. skips registration
        // when no restart scope is returned.
        restartComposer.endRestartGroup()?.updateScope(
            TitledCardLambda(icon, title, titleShort, modifier, position, selected, onClick, changed)
        )
    }
}
