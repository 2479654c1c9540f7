package app.wifi.addmanually

import androidx.annotation.StringRes

/**
 * Why a connect attempt from the manual form stopped: the disarm parameters could not be read, or
 * the checks before connecting failed. [message] is the text shown.
 */
sealed class ValidationError(@StringRes val message: Int) {
    class ParametersError(@StringRes message: Int) : ValidationError(message)
    class ConditionsError(@StringRes message: Int) : ValidationError(message)
}
