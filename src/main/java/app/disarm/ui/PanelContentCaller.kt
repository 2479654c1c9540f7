/*
 * Stores a deferred call to the fragment's PanelCodeContent with a fixed arg. The changed argument
 * is ignored, and changedFlags is passed with bit 0 set.
 */
package app.disarm.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class PanelContentCaller(
    private val fragment: CheckPanelIsDisarmedDialogFragment,
    private val arg: Int,
    private val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        fragment.PanelCodeContent(arg, composer, A0.e_2.o(changedFlags or 1))
    }
}
