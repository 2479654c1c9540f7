package hooks

import android.widget.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Extra views that a build may add to an activity: content composed into the screen, and a
 * button that picks the server.
 */
interface ActivityViewHooks {
    @Composable
    fun ComposeContent(modifier: Modifier)

    fun bindServerButton(serverButton: Button)
}
