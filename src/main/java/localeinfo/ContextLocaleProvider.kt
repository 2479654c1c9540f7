package localeinfo

import android.content.Context
import android.content.res.Configuration
import app.display.DisplayMetrics

/**
 * The screen of [context] as the composables need it: landscape while the current configuration
 * is in landscape, else portrait.
 */
class ContextLocaleProvider(private val context: Context) : DisplayMetrics {

    override fun <T> select(portrait: () -> T, landscape: () -> T): T =
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) landscape()
        else portrait()
}
