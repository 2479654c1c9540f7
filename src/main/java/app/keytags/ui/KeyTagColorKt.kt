package app.keytags.ui

import androidx.compose.runtime.Composable
import app.theme.KeyTag2
import com.selvozo.domain.keytags.model.KeyTagColor
import app.theme2.AppTheme

@Composable
fun KeyTagColor.composeColor(): KeyTag2 {
    // No else branch, so adding a KeyTagColor value fails compilation until it gets a theme color
    // here.
    return when (this) {
        KeyTagColor.GREEN -> AppTheme.current.keyTags.green
        KeyTagColor.RED -> AppTheme.current.keyTags.red
        KeyTagColor.BLUE -> AppTheme.current.keyTags.blue
        KeyTagColor.YELLOW -> AppTheme.current.keyTags.yellow
        KeyTagColor.BLACK -> AppTheme.current.keyTags.black
    }
}
