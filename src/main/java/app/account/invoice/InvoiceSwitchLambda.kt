package app.account.invoice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import h0.e_2
import app.navigation3.o_2

/** Content lambda that hands [state] and [content] on to [o_2.b]. */
internal fun switchContent(
    state: e_2,
    content: ComposableLambda,
): @Composable () -> Unit = {
    o_2.b(state, content)
}
