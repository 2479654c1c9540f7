/*
 * Holds one composable lambda that renders the password request content with 24 dp of bottom
 * padding inside a lazy list item.
 */
package app.cameras.refresh

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.PasswordRequestFactory

internal object ComposableSingletons {
    /**
     * Being a property of an object, this lambda is created once and every caller shares the same
     * instance.
     */
    val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        PasswordRequestFactory.Content(
            modifier = Modifier.padding(bottom = 24.dp)
        )
    }
}
