package com.selvozo.tc.ui.registration

import android.os.Bundle
import app.inject.BaseAccountActivity
import com.selvozo.tc.R
import app.binding.AbstractThankYouBinding
import app.text.StringFormatter
import app.concurrent.ExecutorPool
import app.onboarding.listeners.FeedbackClickHandler

/**
 * Show the fourth step of the registration process.
 */
class Step4Activity
    : BaseAccountActivity()
{
    private lateinit var binding: AbstractThankYouBinding

    // The platform back handling is not called, so back never just finishes this screen;
    // ExecutorPool.reset decides what happens.
    @Override
    override fun onBackPressed()
    {
        ExecutorPool.reset(this)
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Setup the layout.
        binding = AbstractThankYouBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Show the text with the customer service number.
        val customerService: String = intent.getStringExtra("com.selvozo.intent.extra.customer_service").orEmpty()
        // An absent customer service extra becomes an empty string, not null, before it is
        // formatted into the title.
        val thankYou = StringFormatter.join(
            translate(R.string.onboarding_thank_you_title),
            " ",
            customerService
        )
        binding.thankYouText.text = thankYou

        binding.doneButton.setOnClickListener(FeedbackClickHandler(this, 0))
    }

    companion object
    {
    }
}
