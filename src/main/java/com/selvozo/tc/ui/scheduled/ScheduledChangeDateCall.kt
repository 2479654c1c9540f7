package com.selvozo.tc.ui.scheduled

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.inject.BaseAccountActivity
import com.selvozo.tc.R
import app.binding.IconTextBindingBase
import app.ui4.DismissClickDispatcher
import app.views.ViewUtils
import app.scheduled.views.IntentLaunchClickListener

/**
 * Show a screen where the user can contact the customer service.
 */
class ScheduledChangeDateCall : BaseAccountActivity()
{
    private lateinit var binding: IconTextBindingBase

    @Override
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = IconTextBindingBase.inflate(layoutInflater)
        setContentView(binding.root)

        binding.subtitleLabel.text = login.customerServiceNumber
        binding.titleLabel.text = translate(R.string.scheduled_appointments_date_title)

        // Setup the click listener for the first icon.
        binding.firstIcon.setOnClickListener(DismissClickDispatcher(this, 1))

        // Check if calling is possible.
        val intent = Intent(
            Intent.ACTION_DIAL, // Open the call app
            Uri.fromParts("tel", login.customerServiceNumber, null) // with the customer service phone number
        )
        // An empty query result means no app can show the dialer. Arrow visibility and the
        // container click both depend on this one check.
        val hasLaunchIntent = packageManager.queryIntentActivities(intent, 0).isNotEmpty()
        ViewUtils.setVisible(binding.secondIcon, hasLaunchIntent) // Hide the support arrow if no app is present to open the intent.

        if (hasLaunchIntent)
        {
            // Without a dialer app the container gets no listener, so a tap does nothing, matching
            // the hidden arrow.
            binding.container.setOnClickListener(IntentLaunchClickListener(0, this, intent))
        }
    }

    companion object
    {
    }
}
