/*
 * Draws two identical full-width boxes one after the other, each filled with the theme's surface
 * background in a rectangle shape. It is a three-argument content lambda exposed through INSTANCE.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import kotlin.Function3
import kotlin.Unit
import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:function-signature")
class DividerBoxes(arity: Int) :
    Lambda<Unit>(arity),
    Function3<Unit, Composer, Int, Unit> {
    override fun invoke(it: Unit, p2: Composer, p3: Int) {
    // Each box gets 10.dp through g_2.e, 30.dp of end padding and full width before M.g_2.a(50.dp)
    // and the background. Because modifier order matters, the background covers only the area
    // inside the padding.
    F.h_2.a(
    N.n0_2.e(
       g_2.e(
          Modifier,
          10.dp,
       ).padding(
          end = 30.dp,
       ).fillMaxWidth(),
       M.g_2.a(50.dp),
    ).background(
       AppTheme.colors().surface.background,
       RectangleShape,
    ),
)
    // This call repeats the first exactly, so a size or spacing change must be made in both places
    // to keep the two boxes alike.
    F.h_2.a(
    N.n0_2.e(
       g_2.e(
          Modifier,
          10.dp,
       ).padding(
          end = 30.dp,
       ).fillMaxWidth(),
       M.g_2.a(50.dp),
    ).background(
       AppTheme.colors().surface.background,
       RectangleShape,
    ),
)
}

companion object {
        @JvmField
        val INSTANCE = DividerBoxes(3)
    }
}
