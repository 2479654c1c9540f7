/*
 * Binds the onboarding directions page: the panel switcher header, the instructions field with its
 * input, and the back/next row. The viewModel setter observes the model's LiveData against
 * lifecycleOwner, so the owner must be set first; without an owner the model is only stored.
 * allowedLength drives the field's counter maximum, and isBusy disables the primary (next) button.
 */
package com.selvozo.crow.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.selvozo.crow.R
import com.selvozo.crow.onboarding.directions.OnBoardingDirectionsViewModel

/**
 * Binding of R.layout.on_boarding_directions_fragment. Its view model variable sets the field's
 * length limit (allowedLength) and keeps the next button disabled while a save runs (isBusy).
 */
class OnBoardingDirectionsFragmentBinding private constructor(
    private val rootView: View,
    val switchPanel: SwitchPanelButtonBinding,
    val directionInstructions: TextInputLayout,
    val directionInstructionsInput: TextInputEditText,
    val navigationButtons: NavigationButtons,
) : ViewBinding {

    /** The included row of the back (secondary) and next (primary) buttons. */
    class NavigationButtons(val root: LinearLayout, val primaryButton: Button, val secondaryButton: Button)

    override fun getRoot(): View = rootView

    var lifecycleOwner: LifecycleOwner? = null

    internal var viewModel: OnBoardingDirectionsViewModel? = null
        set(value) {
            field = value
            // Returning early leaves the counter limit and the button at their layout defaults
            // until a model is set again while an owner is present.
            val owner = lifecycleOwner ?: return
            // Each emitted length updates the counter's maximum, so later changes to allowedLength
            // show at once.
            value?.allowedLength?.observe(owner) { directionInstructions.counterMaxLength = it }
            // A null isBusy value counts as not busy; only true disables the button.
            value?.isBusy?.observe(owner) { navigationButtons.primaryButton.isEnabled = it != true }
        }

    companion object {
        @JvmStatic
        fun bind(rootView: View): OnBoardingDirectionsFragmentBinding = OnBoardingDirectionsFragmentBinding(
            rootView,
            SwitchPanelButtonBinding.bind(rootView.findViewById(R.id.switchPanel)),
            rootView.findViewById(R.id.directionInstructions),
            rootView.findViewById(R.id.directionInstructionsInput),
            NavigationButtons(
                rootView.findViewById(R.id.navigationButtons),
                rootView.findViewById(R.id.primaryButton),
                rootView.findViewById(R.id.secondaryButton),
            ),
        )
    }
}
