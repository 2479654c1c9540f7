/*
 * Packs the arguments of ChangePropertyNameScreen, including error, hint and the enabled flag,
 * into one object, so it can be built ahead of time and drawn later by invoking it.
 */
package app.settings.panel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.settings.property.ChangePropertyNameScreen
import com.selvozo.crow.home.settings.property.NameChangedLambda
import com.selvozo.crow.home.settings.property.ResetActionLambda

class ChangePropertyNameEditorStateContent(val name: String?,
                                           val title: String,val message: String,
                                           val error: String?, val hint: String?,
                                           val editState: ResetActionLambda,
                                           val enabled:Boolean,
                                           val modifier: Modifier,
                                           val callbacks:NameChangedLambda)
{
    @Composable
    operator fun invoke() {
        // Every field is forwarded unchanged by name; unlike in ChangePropertyNameEditorContent,
        // name may be null here and is passed on as null.
        return ChangePropertyNameScreen(name = name,title =
        title, message =  message, error = error,
            hint = hint,
            editState = editState,
            enabled = enabled,
            modifier = modifier,
            callbacks = callbacks)
    }
}
