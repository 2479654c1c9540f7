/*
 * Draws the temperature slider inside a ConstraintLayout scope, with fixed labels at both ends and
 * the Slider constrained between them over -10 to 45. The slider shows the captured value, and
 * each drag is sent to a ValueChangeCallback that wraps stateHolder. Because value is a
 * constructor field, a drag only appears once a new instance with the updated value is composed.
 * The slider's constraint block and its change callback are kept in the composer and rebuilt only
 * when the label references or the state holder change.
 */
package app.temperaturealert.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.callbacks.ValueChangeCallback
import app.theme2.AppTheme
import app.settings.SliderStateHolder
import app.text.scaledTextStyle
import kotlin.jvm.internal.Lambda

// Constraint layout content: min and max labels with the slider constrained between them.
class TemperatureRangeSlider(
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val value: Float,
    val stateHolder: SliderStateHolder
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The suppression covers the casts from remembered Any values to function types below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Testing that the xor with 2 is zero is the same as the masked bits equalling 2, the skip
        // rule used by the other slots.
        if (((changed and 11) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val scope = this.scope
            // The scope is reset before createRefs, so references and constraints are set up fresh
            // on each pass.
            scope.reset()
            // This group must stay matched by the endReplaceableGroup at the end of the body;
            // adding an early return between them would leave the group open.
            composer.startReplaceableGroup(1135411455)
            // The destructuring order decides the roles: the first reference is the start label,
            // the second the end label, the third the slider.
            val (minText, maxText, slider) = scope.createRefs()
            val minValueModifier = with(scope) {
                Modifier.constrainAs(minText, ConstrainStartToParent)
            }.testTag("Temperature.Alert.Settings.Min.Value")
            val minValueStyle = scaledTextStyle(AppTheme.typography(composer).caption, 0.0f, composer, 1)
            Text(
                text = "-10\u00b0",
                modifier = minValueModifier,
                color = AppTheme.colors(composer).base.primary,
                style = minValueStyle
            )
            val maxValueModifier = with(scope) {
                Modifier.constrainAs(maxText, ConstrainEndToParent)
            }.testTag("Temperature.Alert.Settings.Max.Value")
            val maxValueStyle = scaledTextStyle(AppTheme.typography(composer).caption, 0.0f, composer, 1)
            Text(
                text = "45\u00b0",
                modifier = maxValueModifier,
                color = AppTheme.colors(composer).base.primary,
                style = maxValueStyle
            )
            // The first pass finds Composer.Empty and stores a new ConstrainBetweenGuidelines.
            // Later passes reuse that instance unless either label reference differs from the one
            // recorded.
            composer.startReplaceableGroup(175212489)
            val refsChanged = composer.changed(minText) or composer.changed(maxText)
            var sliderConstraints = composer.rememberedValue()
            if (refsChanged || sliderConstraints == Composer.Empty) {
                sliderConstraints = ConstrainBetweenGuidelines(minText, maxText)
                composer.updateRememberedValue(sliderConstraints)
            }
            // Only a ConstrainBetweenGuidelines is ever stored in this group, so the cast holds.
            val constrainSlider = sliderConstraints as (ConstrainScope) -> Unit
            composer.endReplaceableGroup()
            val sliderModifier = with(scope) {
                Modifier.constrainAs(slider, constrainSlider)
            }.padding(horizontal = 24.dp).testTag("Temperature.Alert.Settings.Slider")
            val valueRange = -10.0f..45.0f
            // The thumb and the active track use the accent colour, and the inactive track uses
            // the subtle colour.
            val sliderColors = SliderDefaults.colors(
                thumbColor = AppTheme.colors(composer).base.accent,
                activeTrackColor = AppTheme.colors(composer).base.accent,
                inactiveTrackColor = AppTheme.colors(composer).base.subtle
            )
            composer.startReplaceableGroup(175226508)
            val stateHolder = this.stateHolder
            val holderChanged = composer.changed(stateHolder)
            var valueChange = composer.rememberedValue()
            // This is the same remember pattern, keyed on stateHolder, so Slider receives the same
            // callback object on every pass while the holder stays the same.
            if (holderChanged || valueChange == Composer.Empty) {
                valueChange = ValueChangeCallback(stateHolder, 1)
                composer.updateRememberedValue(valueChange)
            }
            val onValueChange = valueChange as (Float) -> Unit
            composer.endReplaceableGroup()
            Slider(
                value = value,
                onValueChange = onValueChange,
                modifier = sliderModifier,
                valueRange = valueRange,
                colors = sliderColors
            )
            // Closes the group opened before createRefs.
            composer.endReplaceableGroup()
        }
    }
}
