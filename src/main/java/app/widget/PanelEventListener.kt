package app.widget

import app.preferences.PreferencesStore
import app.repository.PanelLoadState
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import com.selvozo.models.Smartplug
import com.selvozo.models.error.ApiError
import result.ApiResult

/**
 * Told each loaded panel, panel status and smartplug status, failures included, so the widgets
 * can follow them.
 */
interface PanelEventListener : PreferencesStore {

    fun onPanelLoaded(panel: ApiResult<ApiError, Panel>)

    fun onPanelStatusChanged(status: ApiResult<ApiError, PanelStatus>)

    fun onSmartPlugStatusChanged(result: ApiResult<PanelLoadState, List<Smartplug>>)
}
