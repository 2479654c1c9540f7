package smartplug

import androidx.lifecycle.Observer
import bindings.SmartplugSettingsBinding
import com.selvozo.models.error.ApiError
import com.selvozo.tc.ui.settings.evdavo.SmartplugSettingsActivity
import extensions.hide
import extensions.show
import result.ApiResult

/**
 * The outcome of saving a plug's timers: the save button comes back in place of its loader; saved,
 * the screen closes, else the error is shown.
 */
class PlugSaveCallback(
    private val kind: Int,
    private val activity: SmartplugSettingsActivity,
    private val binding: SmartplugSettingsBinding,
) : Observer<ApiResult<ApiError, Unit>> {

    override fun onChanged(value: ApiResult<ApiError, Unit>) {
        binding.saveLoader.hide()
        binding.save.show()
        when (value) {
            is ApiResult.Success -> activity.finish()
            is ApiResult.Failure -> activity.showApiError(value.error)
        }
    }
}
