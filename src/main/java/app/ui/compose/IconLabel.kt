package app.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.theme2.AppTheme
import kotlin.Function3
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class IconLabel(val icon: Int?, val label: String) :
    Lambda<Unit>(3), Function3<String, Composer, Int, Unit> {
    /**
     * icon must be non-null, or the !! throws. The String argument is ignored.
     */
    override fun invoke(it: String, p2: Composer, p3: Int) {
    Icon(
        painter = painterResource(
            id = icon!!,
        ),
        contentDescription = label,
        tint = AppTheme.colors().palette.primary,
    )
}
}
