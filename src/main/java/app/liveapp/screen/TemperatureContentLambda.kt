/*
 * Builds a card body on a constraint layout. After the same theme-based skip check used by the
 * other card lambdas, it remembers a Measurer, a ConstraintLayoutScope and a Boolean state that
 * counts every write as a change, each in its own group. These three are passed to N.O0_2.k, which
 * returns a pair: a measure policy and a callback. MultiMeasureLayout then receives a modifier
 * with semantics from the Measurer, that policy, and TitledCardLayoutLambda, which captures the
 * scope, the callback, the theme, the dirty flags and the card arguments.
 */
package app.liveapp.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import app.theme2.AppTheme
import kotlin.jvm.internal.Lambda

internal class TemperatureContentLambda(
    private val modifier: Modifier,
    private val titleShort: String,
    private val position: Int,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val icon: Int,
    private val title: String
) : Lambda<Unit>(3), Function3<AppTheme, Composer, Int, Unit> {
    override fun invoke(
        theme2: AppTheme,
        composer: Composer,
        changed: Int,
    ) {
        // The theme change bits are computed as in LiveAppCardContentLambda: 2 when the theme is
        // the same, 4 when it differs, unless the caller already set them.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(theme2)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillModifier = androidx.compose.foundation.layout.g_2.c(this.modifier, 1.0f)
            // Constraint layout: remembered measurer, scope and remeasure trigger
            composer.startReplaceableGroup(-270267587)
            // All three remembered values use the same group key and are told apart by their
            // order, so the casts below rely on each slot still holding the type stored there.
            composer.startReplaceableGroup(-3687241)
            var measurerValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (measurerValue === empty) {
                measurerValue = Measurer()
                composer.updateRememberedValue(measurerValue)
            }
            composer.endReplaceableGroup()
            val measurer = measurerValue as Measurer
            composer.startReplaceableGroup(-3687241)
            var scopeValue = composer.rememberedValue()
            if (scopeValue === empty) {
                scopeValue = ConstraintLayoutScope()
                composer.updateRememberedValue(scopeValue)
            }
            composer.endReplaceableGroup()
            val scope = scopeValue as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var remeasureValue = composer.rememberedValue()
            if (remeasureValue === empty) {
                // neverEqualPolicy makes every write, even of the same false value, count as a
                // change, so the state acts as a trigger for whoever reads it.
                remeasureValue = mutableStateOf(false, neverEqualPolicy())
                composer.updateRememberedValue(remeasureValue)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val policyAndHelpers = N.O0_2.k(scope, remeasureValue as MutableState<Boolean>, measurer, composer)
            val measurePolicy = policyAndHelpers.first as MeasurePolicy
            @Suppress("UNCHECKED_CAST")
            val onHelpersChanged = policyAndHelpers.second as () -> Unit
            // The first argument to semantics is false, so child semantics are not merged into
            // this node.
            val semanticsModifier = fillModifier.semantics(false, MeasurerSemanticsLambda(measurer, 0))
            MultiMeasureLayout(
                semanticsModifier,
                f0.b_2.b(
                    -819894182,
                    composer,
                    TitledCardLayoutLambda(
                        scope,
                        onHelpersChanged,
                        theme2,
                        dirty,
                        titleShort,
                        position,
                        selected,
                        onClick,
                        icon,
                        title
                    )
                ),
                measurePolicy,
                composer,
                48
            )
            // Closes the outer group opened with key -270267587; it must pair with that start so
            // the composer's group structure stays balanced.
            composer.endReplaceableGroup()
        }
    }
}
