/*
 * Draws a small information icon with an accessibility description, using a painter and a padded,
 * fixed-size modifier built before entering the theme's scope.
 */
package account.home.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.JupiterIconSize

private class AccountIconLabelContent(private val theme: AppTheme) {
    @Composable
    operator fun invoke() {
        val painter = painterResource(id = R.drawable.info_icon_off)
        // Padding comes before size, so the icon keeps the small size and the whole element grows
        // by 6 dp on every side.
        val sizeModifier = Modifier
            .padding(6.dp)
            .size(JupiterIconSize.small)

        theme.run {
            Icon(
                painter = painter,
                contentDescription = stringResource(id = R.string.general_information_icon_description),
                modifier = sizeModifier
            )
        }
    }
}
