package app.zalvivio

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selvozo.crow.pin.presentation.model.PinEvent
import fragmentresult.FragmentResultAdapter

/**
 * Shows the arming-code dialog. Registers [listener] for the dialog's fragment result and
 * shows [PinCodeDialogFragment] with the given arguments.
 */
fun Fragment.show(
    panelId: String,
    codeLength: Int,
    pinEvent: PinEvent,
    listener: (ArmingResult) -> Unit,
) {
    // Key must match the one passed to setFragmentResult in PinCodeDialogFragment, or the listener
    // never fires.
    parentFragmentManager.setFragmentResultListener("arming-code-dialog-key", viewLifecycleOwner, FragmentResultAdapter(listener))
    val dialog = PinCodeDialogFragment()
    dialog.arguments = (
        Bundle().apply {
            // These keys are read back by PinCodeDialogFragment.
            putString("panelId", panelId)
            putInt("codeLength", codeLength)
            putParcelable("pinEvent", pinEvent)
        }
    )
    dialog.show(parentFragmentManager, "PinCodeDialogFragment")
}

/** The same dialog for callers that hand the fragment over. */
object ZalviVioDialogs {
    fun show(fragment: Fragment, panelId: String, panelCodeLength: Int, pinEvent: PinEvent, resultHandler: (ArmingResult) -> Unit) =
        fragment.show(panelId, panelCodeLength, pinEvent, resultHandler)
}
