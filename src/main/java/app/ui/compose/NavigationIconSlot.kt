package app.ui.compose

import androidx.compose.material3.w0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlin.Unit
import kotlin.jvm.functions.Function2
import app.theme2.AppSpacing

class NavigationIconSlot(
    val icon: v0.b_2?
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // This skips only when the 0xb bits of p2 report no change and the composer allows
        // skipping.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val imageItem = icon
            // When icon is null, nothing is emitted. Otherwise the icon is sized to
            // AppSpacing.iconSize and tagged for tests.
            imageItem?.let { icon ->
                w0_2.a(
                    icon, null,
                    androidx.compose.foundation.layout.g_2.j(Modifier, AppSpacing.iconSize)
                        .testTag("ListItem.Navigation.Icon"),
                    0L, p1, 440, 8
                )
            }
        }
    }
}
