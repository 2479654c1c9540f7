/*
 * Draws a full-size column, inset by JupiterDimens.horizontalPadding, that stacks a sized icon
 * above a handle strip; isCompact only decides whether the icon is weighted, and the handle's
 * colour is read from the current theme's colors.
 */
package app.liveapp.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.compose.SizedIcon
import app.ui.modifier.conditional
import app.theme2.AppTheme as JupiterContextScope
import app.theme2.JupiterDimens
import app.ui.theme.SheetDimens

@Composable
fun JupiterContextScope.JupiterContextContent(
    modifier: Modifier,
    isCompact: Boolean,
    iconRes: Int,
    iconSize: Float,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = JupiterDimens.horizontalPadding)
    ) {
        // Unless compact, the icon takes the remaining height
        SizedIcon(iconRes, iconSize, Modifier.conditional({ Modifier.weight(1f) }, !isCompact))
        // Padding comes before height, so the strip is handleHeight plus 4 dp tall and fills the
        // width less 12 dp.
        Box(
            modifier = Modifier
                .padding(start = 6.dp, top = 4.dp, end = 6.dp)
                .height(SheetDimens.handleHeight)
                .fillMaxWidth()
        ) {
            // Padding follows size, so clip and background cover only 48 by 8 dp;
            // RoundedCornerShape(50) means 50 percent, giving 4 dp corners and fully round ends.
            Box(
                modifier = Modifier
                    .size(48.dp, 12.dp)
                    .padding(top = 4.dp)
                    .align(Alignment.TopCenter)
                    .clip(RoundedCornerShape(50))
                    .background(JupiterContextScope.current.colors.handle)
            )
        }
    }
}
