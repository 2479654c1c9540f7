package com.selvozo.tc.ui.registration

import actions.ActionClickListener
import android.os.Bundle
import app.inject.ToolbarActivity
import com.selvozo.tc.R
import app.binding.ActivityStep1Binding
import app.views.ViewUtils

/**
 * Show the first step of the registration process.
 */
class Step1Activity
    : ToolbarActivity(R.string.registration_title)
{
    lateinit var binding: ActivityStep1Binding

    // Must be assigned before the first onResume, which calls it; reading it while unassigned
    // throws UninitializedPropertyAccessException.
    lateinit var stopDemoModeUseCase: () -> Unit

    @Override
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Setup the layout.
        binding = ActivityStep1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Add a click listener on the continue button
        binding.nextButton.setOnClickListener(ActionClickListener(this, 1))
    }

    @Override
    override fun onResume()
    {
        // This runs on every resume, not only the first, so demo mode is stopped again each time
        // the screen comes back.
        with(binding) {
            super.onResume()

            // Stop the demo mode.
            stopDemoModeUseCase()

            // Hide the loader and show the next button again (back from the second step).
            ViewUtils.hide(step1Loader)
            ViewUtils.show(nextButton)
        }
    }

    companion object
    {
    }
}
