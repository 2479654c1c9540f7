package app.hilt.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.selvozo.crow.R
import com.selvozo.models.Login

/**
 * The PIN keypad on HiltBaseFragment's layout (R.layout.pin_entry_fragment): each key appends its
 * digit, one dot a digit; a code of the panel's length becomes the login's PIN code and goes back
 * to the caller under [RESULT_KEY].
 */
class PinEntryFragment : HiltBaseFragment() {

    /** Set by MainFragmentInjector.injectMainFragment. */
    lateinit var login: Login

    var enteredPin: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KEYS.forEachIndexed { digit, id ->
            view.findViewById<View>(id).setOnClickListener { appendDigit(digit.toString()) }
        }
        view.findViewById<View>(R.id.pinEntryDelete).setOnClickListener {
            enteredPin = enteredPin.dropLast(1)
            updatePinView()
        }
        updatePinView()
    }

    fun appendDigit(digit: String) {
        if (enteredPin.length < login.panelCodeLength) {
            enteredPin += digit
        }
        updatePinView()
        if (enteredPin.length == login.panelCodeLength) {
            login.pinCode = enteredPin
            enteredPin = ""
            parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to login.pinCode))
            parentFragmentManager.popBackStack()
        }
    }

    private fun updatePinView() {
        view?.findViewById<TextView>(R.id.pinEntryDots)?.text = "\u2022".repeat(enteredPin.length)
    }

    companion object {
        const val RESULT_KEY = "pin_entry_result"

        private val KEYS = intArrayOf(
            R.id.pinEntryKey0, R.id.pinEntryKey1, R.id.pinEntryKey2, R.id.pinEntryKey3, R.id.pinEntryKey4,
            R.id.pinEntryKey5, R.id.pinEntryKey6, R.id.pinEntryKey7, R.id.pinEntryKey8, R.id.pinEntryKey9
        )
    }
}
