package zenvelix.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The permanent users list's refresh: reloads the users with no added user to announce.
 */
internal fun ZenveLixViewModel.updatePermanentUsers() {
    viewModelScope.launch { updatePermanentUsers(null) }
}

/**
 * Clears the list's error and added-user message once its snackbar has been shown, so it is shown
 * once.
 */
internal fun ZenveLixViewModel.consumeMessages() {
    permanentUserDetailState.value = getPermanentUserDetailState().copy(error = null, userAdded = null)
}
