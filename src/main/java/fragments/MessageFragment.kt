/*
 * Shows a centered message, red for errors and gray otherwise. The two-argument constructor sets
 * the fields. onCreate then overwrites them from saved state or arguments when either exists.
 * onSaveInstanceState stores them so a recreated fragment renders the same text in onViewCreated.
 */
package fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.callbacks3.R

class MessageFragment : Fragment {

    private val messageKey = "message"
    private val isErrorKey = "isError"
    private var message: String? = null
    private var isError: Boolean = false

    /**
     * Android needs this no-argument constructor to recreate the fragment itself.
     */
    constructor() : super(R.layout.fragment_message)

    constructor(
        message: String?,
        isError: Boolean
    ) : this() {
        this.message = message
        this.isError = isError
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored state takes precedence over the fragment arguments
        (savedInstanceState ?: arguments)?.apply {
            // A bundle without these keys yields null and false, replacing the values given to the
            // two-argument constructor.
            message = getString(messageKey)
            isError = getBoolean(isErrorKey)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(messageKey, message)
        outState.putBoolean(isErrorKey, isError)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.message).apply {
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isError)
                        android.R.color.holo_red_dark
                    else
                        R.color.gray
                )
            )
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            // A null message leaves the text view empty.
            text = message
        }
    }
}
