package errors

import android.app.Activity
import com.selvozo.models.Panel

/** The button of the error screen of a panel that failed to load (ErrorPanelFragment): it runs the screen's [action]. */
object ErrorActions {
    @JvmStatic
    fun perform(activity: Activity, panelInfo: Panel?, action: () -> Unit) = action()
}
