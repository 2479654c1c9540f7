/*
 * Holds one shared composable lambda that draws an icon with no content description, padded
 * horizontally by JupiterDimens.horizontalPadding.
 */
package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme2.JupiterDimens

object ComposableHolder2 {
    val iconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131165499),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = JupiterDimens.horizontalPadding)
        )
    }
}
