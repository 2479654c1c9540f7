/*
 * Panel states: a single idle object, plus separate error and failure states that each carry an
 * ApiError.
 */
package home.viewmodel

import com.selvozo.models.error.ApiError

sealed class PanelState {
    object PanelIdleState : PanelState()

    class PanelErrorState(val apiError: ApiError) : PanelState()

    class PanelFailureState(val apiError: ApiError) : PanelState()
}
