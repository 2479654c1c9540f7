/*
 * Maps each domain key-tag color to its current theme entry, so it must be called from composable
 * code.
 */
package app.keytags.ui

import androidx.compose.runtime.Composable
import app.theme.KeyTag
import com.selvozo.domain.keytags.model.KeyTagColor
import app.theme2.AppTheme

@Composable
fun KeyTagColor.composeColor(): KeyTag {
    // Lacking an else, this must list every KeyTagColor value to compile.
    return when (this) {
        KeyTagColor.GREEN -> AppTheme.colors.keyTags.green
        KeyTagColor.RED -> AppTheme.colors.keyTags.red
        KeyTagColor.BLUE -> AppTheme.colors.keyTags.blue
        KeyTagColor.YELLOW -> AppTheme.colors.keyTags.yellow
        KeyTagColor.BLACK -> AppTheme.colors.keyTags.black
    }
}
