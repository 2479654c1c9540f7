package app.alarm.compose

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import org.junit.Assert.assertEquals
import org.junit.Test

/** While dragged, the arming slider's thumb follows the drag within its track; at rest it keeps its own place. */
class SliderOffsetLambdaTest {

    @Test fun followsDragWithinTrack() {
        val state = SliderState()
        val offset = SliderOffsetLambda(state, minXOffset = 0, maxXOffset = 200, density = 120)
        val density = Density(1f)

        assertEquals(IntOffset(120, 0), offset(density))

        state.isEnabled.value = true
        state.scroll.value = 150
        assertEquals(IntOffset(150, 0), offset(density))
        state.scroll.value = 250
        assertEquals(IntOffset(200, 0), offset(density))
        state.scroll.value = -30
        assertEquals(IntOffset(0, 0), offset(density))
    }
}
