package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme2.AppTheme
import kotlin.Function2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class IconTextContent(arity: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    /**
     * The painter and description use fixed resource ids. These must exist in this app's
     * resources, or the lookup throws at runtime.
     */
    override fun invoke(p1: Composer, p2: Int) {
    val modifier = Modifier.fillMaxWidth()
    Icon(
        painter = painterResource(
            id = 2131165492,
        ),
        contentDescription = AppTheme.stringResource(
            2131951895,
        ),
        modifier = modifier,
        tint = AppTheme.colors().palette.tint,
    )
}

    companion object {
        @JvmField
        val INSTANCE = IconTextContent(2)
    }
}
