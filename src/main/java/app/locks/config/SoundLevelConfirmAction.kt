/*
 * Turns the sound-level callback into a code-only callback by fixing the chosen level, so the SMS
 * dialog only supplies the code.
 */
package app.locks.config

import com.selvozo.models.SoundLevel

internal class SoundLevelConfirmAction(
    private val callback: (SoundLevel, String) -> Unit,
    private val selectedLevel: SoundLevel,
) : (String) -> Unit {

    override fun invoke(smsCode: String) =
        callback(selectedLevel, smsCode)
}
