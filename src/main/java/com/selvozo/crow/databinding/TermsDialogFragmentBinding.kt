package com.selvozo.crow.databinding

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R
import com.selvozo.crow.dialog.terms.TermsViewModel

/**
 * Binding of R.layout.terms_dialog_fragment. Its variables follow the terms state: the check box is
 * enabled once the terms have loaded (and no consent request runs), the accept button once they are
 * read as well; [accepted] is the check box's starting state.
 */
class TermsDialogFragmentBinding private constructor(
    val rootLayout: View,
    val webView: WebView,
    val termsCheckBox: CheckBox,
    val acceptButton: Button,
) : ViewBinding {

    override fun getRoot(): View = rootLayout

    var lifecycleOwner: LifecycleOwner? = null

    var termsState: TermsViewModel? = null
        set(value) {
            field = value
            val owner = lifecycleOwner ?: return
            value?.enableCheckbox?.observe(owner) { termsCheckBox.isEnabled = it }
            value?.enableButton?.observe(owner) { acceptButton.isEnabled = it }
        }

    var accepted: Boolean = false
        set(value) {
            field = value
            termsCheckBox.isChecked = value
        }

    companion object {
        @JvmStatic
        fun bind(rootView: View): TermsDialogFragmentBinding = TermsDialogFragmentBinding(
            rootView,
            rootView.findViewById(R.id.webView),
            rootView.findViewById(R.id.termsCheckBox),
            rootView.findViewById(R.id.acceptButton),
        )
    }
}
