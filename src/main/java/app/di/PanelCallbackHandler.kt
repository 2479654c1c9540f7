/*
 * Implements PanelEventListener by writing each smart-plug, panel-status and panel result into the
 * WidgetStateStore, passing a resource entry name as the error value whenever a result is a
 * Failure. After writing, it notifies the SnackbarCallback: onDismissed follows smart-plug
 * results, onActionClicked follows status results, and both follow panel results. clear resets the
 * store and then fires both callbacks in that same order.
 */
package app.di

import android.content.Context
import app.session.RealTranslationService
import app.widget.update.WidgetStateStore
import app.widget.PanelEventListener
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import com.selvozo.models.Smartplug
import com.selvozo.models.error.ApiError
import app.repository.PanelLoadState
import ui.snackbar.SnackbarCallback
import result.ApiResult

class PanelCallbackHandler(
    context: Context,
    val login: Login,
    sessionRepository: RealTranslationService,
    val view: WidgetStateStore,
    val sessionHandler: SnackbarCallback
) : PanelEventListener {
    /**
     * getResourceEntryName yields the resource's entry name, not its localized text, and that name
     * is what every failure branch passes to the store.
     */
    val pageName = context.resources.getResourceEntryName(R.string.add_smart_plugs_failure_title)

    override fun clear() {
        view.reset()
        sessionHandler.onDismissed()
        sessionHandler.onActionClicked()
    }

    override fun onSmartPlugStatusChanged(result: ApiResult<PanelLoadState, List<Smartplug>>) {
        when (result) {
            is ApiResult.Success -> {
                view.updateEvdavo(null, result.value)
            }
            is ApiResult.Failure -> {
                // On failure the store receives the error name together with an empty plug list.
                view.updateEvdavo(pageName, emptyList())
            }
        }
        sessionHandler.onDismissed()
    }

    override fun onPanelStatusChanged(either: ApiResult<ApiError, PanelStatus>) {
        when (either) {
            is ApiResult.Success -> {
                view.setPanelStatus(either.value, null)
            }
            is ApiResult.Failure -> {
                // On failure a default-constructed PanelStatus is paired with the error name.
                view.setPanelStatus(PanelStatus(), pageName)
            }
        }
        sessionHandler.onActionClicked()
    }

    override fun onPanelLoaded(panel: ApiResult<ApiError, Panel>) {
        when (panel) {
            is ApiResult.Success -> {
                view.updatePanel(panel.value)
            }
            is ApiResult.Failure -> {
                view.setPanelError(pageName)
            }
        }
        sessionHandler.onDismissed()
        sessionHandler.onActionClicked()
    }
}
