package app.navigation

import result.ApiResult
import domain.core.DisarmParameters
import domain.core.GetDisarmParametersUseCase
import domain.core.PanelState
import kotlinx.coroutines.flow.MutableSharedFlow

/*
* Helps with routing the result from a callback to the destination where the callback should be passed.
*
* REQUEST -> DESTINATION -> CALLBACK -> ROUTE
* */
class NavigationFlowUtils<T>(
    private val scope: GetDisarmParametersUseCase
) {

    /**
     * No replay or buffer, so a value emitted while nothing collects is lost.
     */
    private val requestChannel = MutableSharedFlow<T>()

    /*
        * Observe this Flow from the destination where we want to receive results.
     */
    val requestFlow: MutableSharedFlow<T> = requestChannel

    private val resultChannel = MutableSharedFlow<Pair<DisarmParameters?, T>>()

    /*
        * Observe this Flow from the source where we navigate from.
     */
    val resultFlow: MutableSharedFlow<Pair<DisarmParameters?, T>> = resultChannel

    private val errorChannel = MutableSharedFlow<PanelState>()

    /*
    * Observe this flow to get error messages when initial state is not available.
    * */
    val errorFlow: MutableSharedFlow<PanelState> = errorChannel

    suspend fun launchAlarmCodeDialog(request: T) {
        // Runs the continuation on the use case's dispatcher and emits back on the caller's
        // context. Each call emits to exactly one of resultFlow or errorFlow.
        when (val result = scope()) {
            is ApiResult.Success -> resultChannel.emit(result.value to request)
            is ApiResult.Failure -> errorChannel.emit(result.value)
        }
    }

}
