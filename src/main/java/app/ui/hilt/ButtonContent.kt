/*
 * Draws a button's inner content in the receiver scope it is invoked on: an optional icon, then a
 * translated label. It implements a composable extension function type, so an instance can stand
 * in for a content lambda with its resource ids fixed at construction.
 */
package app.ui.hilt

import F.c0_2
import N.j0_2
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.JupiterDimens as AppSpacing
import app.theme2.AppTheme

class ButtonContent(private val iconRes: Int?, @StringRes private val labelRes: Int) : @Composable c0_2.() -> Unit{
    @Composable
    override fun c0_2.invoke() {
        // Only a non-null iconRes adds an icon. Padding after size takes the 4dp gap out of the
        // icon's box: a 24dp iconSize leaves 20dp of width for the painter.
        iconRes?.apply {
            Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                            .size(AppSpacing.iconSize)
                            .padding(end = 4.dp)
            )
        }
        Text(
                text = AppTheme.translatedString(labelRes),
                style = j0_2.f(AppTheme.typography().buttonLabel, 0f),
        )
    }
}
