/*
 * Holds an action, a modifier and flags so that ActionCard can be called again with them. The
 * incoming changed value is ignored, and the stored flags with the lowest bit set are passed on
 * instead.
 */
package app.automation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvozo.domain.automation.model.ActionModel
import kotlin.jvm.internal.Lambda

class ActionRowLambda(
    val action: ActionModel,
    val modifier: Modifier,
    val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        ActionCard(action, modifier, composer, updateChangedFlags(changedFlags or 1))
    }
}
