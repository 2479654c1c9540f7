/*
 * Do-nothing (SoundLevel, String) callback, matching the sound-change handler's shape.
 */
package app.locks.config

import com.selvozo.models.SoundLevel

internal object IgnoreLevelString : (SoundLevel, String) -> Unit {
    override fun invoke(p1: SoundLevel, p2: String) {
        // ignore
    }
}
