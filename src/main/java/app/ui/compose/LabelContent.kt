package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class LabelContent(
    private val theme: AppTheme,
    private val text: String
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Typography comes from the captured theme instance rather than the AppTheme accessor. The
        // composer and changed arguments are unused.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                style = theme.typography.label
            )
        }
    }
}
