package app.inject

import android.os.Bundle
import android.view.View
import app.binding.ViewBindingDelegates
import app.session.RealTranslationService
import com.selvozo.tc.databinding.PasswordDialogForAccountBinding

/**
 * Dialog that asks for an account password; cancel and submit are handled by separate listener
 * classes.
 */
class PasswordAccountDialog : HiltLayoutFragment() {
    lateinit var viewModelFactory: RealTranslationService
    private val binding by ViewBindingDelegates.viewBinding(this, PasswordDialogForAccountBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, 2132017475)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both listeners keep a reference to this dialog; submit also receives the binding to read
        // the input.
        binding.imageView.setOnClickListener(PasswordDialogCancelListener(this))
        binding.button.setOnClickListener(PasswordDialogSubmitListener(binding, this))
    }

    companion object
}
