/*
 * Builds the second registration screen and gives its next and dialog buttons their own click
 * handlers, each created with this activity and index 0. Every resume hides the code loader and
 * shows the next button again, so coming back to this screen never leaves the button hidden behind
 * the loader.
 */
package com.selvozo.tc.ui.registration

import android.os.Bundle
import app.inject.ToolbarActivity
import com.selvozo.tc.R
import app.binding.ActivityStep2Binding
import app.onboarding.listeners.DialogClickHandler
import app.onboarding.listeners.OnboardingClickHandler
import app.views.ViewUtils

/**
 * Show the second step of the registration process.
 */
class Step2Activity : ToolbarActivity(R.string.registration_title)
{

    lateinit var binding: ActivityStep2Binding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Setup the layout.
        binding = ActivityStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both handlers share index 0 but are different classes, so changing one index does not
        // affect the other.
        binding.nextButton.setOnClickListener(OnboardingClickHandler(this, 0))
        binding.dialogButton.setOnClickListener(DialogClickHandler(this, 0))
    }

    @Override
    override fun onResume()
    {
        with(binding) {
            super.onResume()

            // Hide the code loader.
            ViewUtils.hide(codeLoader)

            // Show the next button.
            ViewUtils.show(nextButton)
        }
    }

    companion object
    {
    }
}
