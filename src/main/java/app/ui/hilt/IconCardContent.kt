/*
 * Shows one drawable as a full-width image in the receiver scope it is invoked on, with the
 * resource id fixed at construction.
 */
package app.ui.hilt

import F.t_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.j_2
import androidx.compose.ui.res.painterResource

class IconCardContent(private val iconRes: Int) : @Composable t_2.() -> Unit{

    @Composable
    override fun t_2.invoke() {
        // A null contentDescription gives accessibility services no label to announce.
        Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = j_2.a_2.c
        )
    }
}
