/*
 * Gives typed access to the Wi-Fi connect screen. inflate builds the layout without attaching,
 * adds it to parent only when asked and a parent exists, and returns bind's result. bind finds the
 * six children by id and throws naming the first absent one. The password input and its
 * TextInputLayout container are separate fields, so callers can reach each one directly.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.selvozo.crow.R

/** View binding of R.layout.settings_wifi_connect: connecting the panel to a Wi-Fi network: its name and security type, the password (when the network has one), and the connect and close buttons. */
class WifiConnectBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val closeButton: ImageButton,
    @JvmField val ssidLabel: TextView,
    @JvmField val securityLabel: TextView,
    @JvmField val passwordContainer: TextInputLayout,
    @JvmField val passwordInput: TextInputEditText,
    @JvmField val connectButton: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WifiConnectBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WifiConnectBinding {
            // Attach is false here so the inflater returns the layout's own root. parent still
            // supplies its layout params.
            val root = inflater.inflate(R.layout.settings_wifi_connect, parent, false)
            // With a null parent nothing is added.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): WifiConnectBinding {
            // A missing id throws with its resource name. A view of the wrong type throws
            // ClassCastException at its constructor argument.
            fun <T : View> required(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The cast comes first, so a root that is not a LinearLayout fails before any lookup.
            return WifiConnectBinding(
                rootView as LinearLayout,
                required(R.id.closeButton),
                required(R.id.ssidLabel),
                required(R.id.securityLabel),
                required(R.id.passwordContainer),
                required(R.id.passwordInput),
                required(R.id.connectButton),
            )
        }
    }
}
