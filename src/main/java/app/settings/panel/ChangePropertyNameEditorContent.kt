/*
 * Packs the arguments of propertyNameScreen into one object, so the screen can be built ahead of
 * time and drawn later by invoking it.
 */
package app.settings.panel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.settings.property.NameChangedLambda
import com.selvozo.crow.home.settings.property.PropertyResult
import com.selvozo.crow.home.settings.property.ResetActionLambda
import com.selvozo.crow.home.settings.property.propertyNameScreen

class ChangePropertyNameEditorContent(val name: String,
                                      val title: String,
                                      val message: String,
                                      val saveState: PropertyResult,
                                      val editState: ResetActionLambda,
                                      val modifier: Modifier,
                                      val callbacks: NameChangedLambda) {
    @Composable
    operator fun invoke() {
        // Every field goes through unchanged under the same parameter name, so drawing matches a
        // direct propertyNameScreen call with these values.
        return propertyNameScreen(name = name,
            title = title, message = message, saveState = saveState,
            editState = editState,
            modifier = modifier,
            callbacks = callbacks)
    }
}
