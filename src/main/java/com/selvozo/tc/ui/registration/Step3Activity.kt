/*
 * Builds the third registration screen and prefills the email and name fields from intent extras.
 * It attaches a EULA link handler and a next-button listener with index 2. Each resume swaps the
 * register loader back for the next button.
 */
package com.selvozo.tc.ui.registration

import android.os.Bundle
import app.inject.ToolbarActivity
import app.inject.ViewActionListener
import com.selvozo.tc.R
import app.binding.ActivityStep3Binding
import app.onboarding.listeners.EulaFeedbackClickHandler
import app.views.ViewUtils

/**
 * Show the third step of the registration process.
 */
class Step3Activity : ToolbarActivity(R.string.registration_title)
{

    lateinit var binding: ActivityStep3Binding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Setup the layout
        binding = ActivityStep3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty string through orEmpty, so the field is left blank.
        // Because this runs in onCreate and not onResume, coming back to the screen does not
        // overwrite what the user typed.
        binding.emailInput1.setText(intent.getStringExtra("com.selvozo.intent.extra.email").orEmpty())
        binding.nameInput.setText(intent.getStringExtra("com.selvozo.intent.extra.name").orEmpty())

        binding.eulaLink.setOnClickListener(EulaFeedbackClickHandler(this, 0))
        binding.nextButton.setOnClickListener(ViewActionListener(this, 2))
    }

    /** @see ToolbarActivity.onResume */
    @Override
    override fun onResume()
    {
        with(binding) {
            super.onResume()

            ViewUtils.hide(registerLoader)
            ViewUtils.show(nextButton)
        }
    }

    companion object
    {
    }
}
