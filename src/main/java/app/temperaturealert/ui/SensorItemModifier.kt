/*
 * Builds the modifier chain for a sensor list row from a captured modifier, as a function object
 * that can be remembered across recompositions and then called.
 */
package app.temperaturealert.ui

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.semantics.exposeTestTag

// Ignores the receiver and decorates the captured modifier instead.
class SensorItemModifier(val value: Modifier) : (Modifier) -> Modifier {
    /**
     * The chain runs exposeTestTag, then the item test tag, then a ripple indication.
     */
    override fun invoke(modifier: Modifier): Modifier =
        value.exposeTestTag()
            .testTag("Temperature.Alert.Location.Sensor.Item")
            .indication(MutableInteractionSource(), ripple())
}
