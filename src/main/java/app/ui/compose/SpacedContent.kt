/*
 * Renders a BadgeBox whose modifier starts with 10.dp of top padding, which is then passed with
 * 23.dp to g_2.j. It is a two-argument content lambda shared through INSTANCE and ignores its
 * arguments.
 */
package app.ui.compose

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.Function2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class SpacedContent(arity: Int) :
    Lambda<Unit>(arity),
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
    BadgeBox(
    modifier = g_2.j(
       Modifier.padding(
          top = 10.dp,
       ),
       23.dp,
    ),
)
}

companion object {
        @JvmField
        val INSTANCE = SpacedContent(2)
    }
}
