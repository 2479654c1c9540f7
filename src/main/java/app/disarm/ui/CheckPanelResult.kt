/*
 * The outcome sent to the caller. It is Parcelable so it can be stored in the result bundle.
 */
package app.disarm.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CheckPanelResult : Parcelable {

    @Parcelize
    data object Cancel : CheckPanelResult()

    @Parcelize
    data class Success(val panelWasArmed: Boolean) : CheckPanelResult()
}
