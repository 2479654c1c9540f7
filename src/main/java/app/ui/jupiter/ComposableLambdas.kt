/*
 * Shared composable slot contents: one draws nothing, the other draws the small right-chevron icon
 * with no content description.
 */
package app.ui.jupiter

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object ComposableLambdas {

    val emptyContent: @Composable () -> Unit = {}

    val iconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right_small_default),
            contentDescription = null,
        )
    }
}
