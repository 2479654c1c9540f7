package app.ui.alarm

import account.deleted.DeletedAccountContent
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import app.ui.compose.showSurface

/**
 * Composable content of the alarm screen.
 */
object AlarmComposables {

    /**
     * Theme-aware alarm content: shows the theme's display text on a surface.
     */
    val alarmThemeContent: @Composable AppTheme.() -> Unit = {
        showSurface {
            // The brand name is read from the AppTheme receiver, so the shown text follows
            // whichever theme invokes this content.
            DeletedAccountContent(branding.getBrandName())
        }
    }

    /**
     * Content showing a fixed brand text.
     */
    private val brandTextContent: @Composable () -> Unit = {
        DeletedAccountContent("Example Company")
    }
}
