package smartplug

import androidx.lifecycle.MutableLiveData
import com.selvozo.models.SmartplugTimer
import com.selvozo.models.error.ApiError
import evdavo.EvdavoViewModel
import kotlinx.coroutines.CoroutineScope
import result.ApiResult

/**
 * Saves [timers] as the switching times of the plug [serial] and posts the outcome to [result].
 */
class SaveTimersJob(
    private val result: MutableLiveData<ApiResult<ApiError, Unit>>,
    private val viewModel: EvdavoViewModel,
    private val serial: String,
    private val timers: List<SmartplugTimer>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        result.postValue(viewModel.saveTimers(serial, timers))
    }
}
