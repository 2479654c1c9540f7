/*
 * Wraps a receiver, an argument and a content callback so that one of two composables can be
 * called again later through the (Composer, Int) function shape. The constructor values decide
 * which call is made and what it receives.
 */
package app.disarm.ui

import androidx.compose.runtime.Composer
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import sections.SectionComposables
import sections.SectionItem

// Kind 0 restarts the ask-to-disarm dialog, any other kind restarts a section.
internal class ComposableThunk(
    private val value: Any,
    private val args: Serializable,
    private val content: Function<*>,
    private val changedFlags: Int,
    private val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored. Each call passes changedFlags with bit 0 set through
     * A0.e_2.o. If the stored values do not match the types that kind selects, the cast throws
     * ClassCastException.
     */
    override fun invoke(composer: Composer, changed: Int) = when (kind) {
        0 -> (value as CheckPanelIsDisarmedDialogFragment).AskToDisarmContent(
            args as DismissAction,
            content as AskToDisarmRef,
            composer,
            A0.e_2.o(changedFlags or 1),
        )
        else -> SectionComposables.Section(
            value as SectionItem,
            args as String,
            content as f0.a_2,
            composer,
            A0.e_2.o(changedFlags or 1),
        )
    }
}
