/*
 * Shows a dialog for joining one Wi-Fi network, described by the parcelled "WIFI" argument and
 * opened under a WifiSettingsFragment parent. On view creation it fills the labels from the model
 * and the translation service. It shows the password field only for encrypted networks. It hands
 * the connect tap to WifiConnectClickListener, together with the binding, the model, this dialog
 * and the parent.
 */
package com.selvozo.tc.ui.settings.wifi

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.DialogFragment
import com.selvozo.tc.R
import app.binding.WifiConnectBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.setVisible
import viewbinding.viewBinding
import javax.inject.Inject
import app.session.RealTranslationService
import app.settings.wifi.InjectedFragment
import app.settings.wifi.WifiClientModel
import app.settings.wifi.WifiConnectClickListener

@AndroidEntryPoint
class WifiConnectFragment: InjectedFragment() {

    @Inject
    lateinit var translationService: RealTranslationService

    private val binding by viewBinding(WifiConnectBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style is set during onCreate so that it is in place before the dialog window
        // is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialog_NoBackground_NotFullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both the parent list screen and the parcelled network are required; if either is
        // missing, the dialog closes itself without filling any views.
        val coordinator = parentFragment as? WifiSettingsFragment
        val model = arguments?.getParcelable<WifiClientModel>("WIFI")
        if(coordinator != null && model != null) {
            binding.apply {
                closeButton.setOnClickListener { dismiss() }
                // Encryption type 0 is an open network, which needs no password
                securityLabel.text =
                        translationService.resolveString(if (model.encryptionType == 0) {
                            R.string.settings_wifi_connect_type
                        } else {
                            R.string.label_security_type
                        })
                passwordContainer.setVisible(model.encryptionType != 0)
                passwordInput.addTextChangedListener(PasswordWatcher(this))
                ssidLabel.text = "${translationService.resolveString(R.string.settings_wifi_name)} ${model.name}"
                // The listener receives the binding as well as both fragments, so it can read the
                // typed password and report back to the list screen.
                connectButton.setOnClickListener(WifiConnectClickListener(this, model, this@WifiConnectFragment, coordinator))
            }
        } else {
            dismiss()
        }
    }

    /**
     * Clears any error shown on the password container as soon as the text changes, so the message
     * from a failed attempt does not stay while the user retypes.
     */
    private class PasswordWatcher(private val binding: WifiConnectBinding): TextWatcher {
        override fun afterTextChanged(p0: Editable?) {}

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            binding.passwordContainer.error = null
        }
    }

    companion object

}
