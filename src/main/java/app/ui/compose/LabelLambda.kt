package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.JupiterDimens

/**
 * The icon is a drawable resource id loaded through painterResource.
 */
class LabelLambda(private val icon: Int) {

    @Composable
    operator fun invoke() {
        // A null contentDescription makes the icon decorative to accessibility services, and its
        // size comes from JupiterDimens.iconSize.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 6.dp)
                .size(JupiterDimens.iconSize)
        )
    }
}
