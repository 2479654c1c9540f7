/*
 * Shows a password dialog whose binding is built by hand from views already in the layout, looked
 * up by id rather than inflated. Once the views exist, the close image gets a cancel listener
 * holding only the fragment, and the next button gets a submit listener holding the binding as
 * well.
 */
package app.inject

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.PasswordFragmentBinding as PasswordDialogForAccountBinding
import app.session.RealTranslationService
import com.selvozo.crow.R

class PasswordAccountDialog : HiltLayoutFragment() {
    lateinit var viewModelFactory: RealTranslationService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, 2132017475)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The four looked-up views go to the binding constructor in the order close, title, next
        // and input, after the default data-binding component.
        val binding = PasswordDialogForAccountBinding(DataBindingUtil.getDefaultComponent(), view,
            view.findViewById(R.id.password_dialog_close), view.findViewById(R.id.password_dialog_title),
            view.findViewById(R.id.password_dialog_next), view.findViewById(R.id.password_dialog_input))
        // The binding is invalidated before the listeners are attached, so its bound values are
        // refreshed on the next binding pass.
        binding.invalidateAll()
        binding.imageView.setOnClickListener(PasswordDialogCancelListener(this))
        binding.button.setOnClickListener(PasswordDialogSubmitListener(binding, this))
    }

    companion object
}
