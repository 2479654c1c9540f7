/*
 * Lists the error kinds the magnets screen shows as snackbars; only Error carries a ChimeError.
 */
package app.magnets

import com.selvozo.crow.home.products.doorswindows.chime.ChimeError

sealed interface MagnetsUiError {
    data class Error(val error: ChimeError) : MagnetsUiError
    data object Generic : MagnetsUiError
    data object ConnectionProblem : MagnetsUiError
}
