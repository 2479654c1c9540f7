package app.temperature.details

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.semantics.exposeTestTag

// Ignores the incoming modifier and returns a fresh one carrying the test tag
class TestTagModifier(private val testTag: String) : (Modifier) -> Modifier {
    /**
     * Equality is by identity, so callers remember one instance per tag.
     */
    override fun invoke(modifier: Modifier): Modifier {
        return Modifier.exposeTestTag().testTag(testTag)
    }
}
