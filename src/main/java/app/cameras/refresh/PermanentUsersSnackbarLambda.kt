/*
 * Picks which snackbar to draw for the given snackbar data: the error variant when
 * state.errorMessage is set, otherwise the success variant when state.successMessage is set,
 * otherwise nothing.
 */
package app.cameras.refresh

import androidx.compose.material3.S2_2
import components.SnackbarKt

/**
 * Picks the snackbar variant from the screen state.
 */
class PermanentUsersSnackbarLambda : ve.m_2, ue.q_2 {
    @JvmField
    val state: PermanentUsersUiState

    constructor(state: PermanentUsersUiState) : super(3) {
        this.state = state
    }

    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? {
        val snackbarData = p1 as S2_2
        val composer = p2 as X.l_2
        var changed = (p3 as Number).toInt()
        if ((changed and 0xe) == 0) {
            changed = changed or (if (composer.I(snackbarData)) 4 else 2)
        }
        if ((changed and 0x5b) == 18 && composer.t()) {
            composer.v()
        } else {
            val state = this.state
            // errorMessage is checked first, so when both messages are set the error snackbar is
            // shown. Each case uses its own J key, and the empty case still opens and closes a
            // group so every path stays balanced.
            if (state.errorMessage != null) {
                composer.J(-1638089648)
                SnackbarKt.ErrorSnackbar(snackbarData, null, composer, changed and 0xe, 2)
                composer.B()
            } else if (state.successMessage != null) {
                composer.J(-1637963602)
                SnackbarKt.SuccessSnackbar(snackbarData, null, composer, changed and 0xe, 2)
                composer.B()
            } else {
                composer.J(-1637885761)
                composer.B()
            }
        }
        return Unit
    }
}
