/*
 * Collects the directions text. On next, it hides the button and the input behind the loader, then
 * launches DirectionsNextCoroutine in the lifecycle scope with the activity, the text and the
 * views.
 */
package com.selvozo.tc.ui.wizard

import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.inject.InjectableActivity
import app.views.ViewUtils.hide
import app.views.ViewUtils.show
import app.wizard.DirectionsNextCoroutine
import com.selvozo.commons.views.Loader
import com.selvozo.crow.R
import com.selvozo.ui.widget.CustomArcButton
import kotlinx.coroutines.launch

/**
 * The wizard's first step: the directions to the property, saved with the checked SMS code; the
 * security questions follow.
 */
class WizardDirectionsActivity : InjectableActivity(R.string.location_directions_title, 13) {

    internal inner class Views {
        val nextButton: CustomArcButton = requireViewById(R.id.directions_next)
        val directionsInput: EditText = requireViewById(R.id.directions_input)
        val directionLoader: Loader = requireViewById(R.id.directions_loader)
    }

    /**
     * Built on first access, which onCreate makes only after setContentView.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) { Views() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wizard_directions_activity)
        binding.nextButton.setOnClickListener {
            hide(binding.nextButton)
            hide(binding.directionsInput)
            show(binding.directionLoader)
            // The text is read when the tap happens, so the hidden input's content at that moment
            // is what gets sent; an empty field is passed on as an empty string.
            lifecycleScope.launch { DirectionsNextCoroutine(this@WizardDirectionsActivity, binding.directionsInput.text.toString(), binding) }
        }
    }
}
