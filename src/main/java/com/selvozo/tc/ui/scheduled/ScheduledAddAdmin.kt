/*
 * Shows a form for adding a property admin, prefilled from the first name, last name and phone
 * extras. The done button is handed to a ScreenClickListener with index 1.
 */
package com.selvozo.tc.ui.scheduled

import android.os.Bundle
import app.inject.ToolbarActivity
import com.selvozo.tc.R
import app.binding.AbstractAddAdminBinding
import app.photo.ui.ScreenClickListener

/**
 * Provide the ability to add a property admin.
 */
class ScheduledAddAdmin : ToolbarActivity(R.string.add_admin_title)
{
    lateinit var binding: AbstractAddAdminBinding

    @Override
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = AbstractAddAdminBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.doneButton.setOnClickListener(ScreenClickListener(this, 1))
    }

    @Override
    override fun onResume()
    {
        // The fields are refilled from the intent on every resume, not only on creation, so
        // returning to this screen replaces any edits with the intent values. An absent extra
        // gives an empty field.
        with(binding) {
            super.onResume()

            // Update the content
            firstNameInput.setText(intent.getStringExtra("com.selvozo.intent.extra.first_name").orEmpty())
            lastNameInput.setText(intent.getStringExtra("com.selvozo.intent.extra.last_name").orEmpty())
            mobileInput.setText(intent.getStringExtra("com.selvozo.intent.extra.phone").orEmpty())
        }
    }

    companion object
    {
    }
}
