/*
 * Lists the property contacts fetched from the settings API and offers a final row for adding
 * another one. Each resume clears the list, shows the loader and loads contacts for the logged-in
 * panel in a coroutine tied to the lifecycle. A permission grant launches the device contact
 * picker. A picked contact is parsed and passed as extras to ScheduledAddAdmin, which prefills its
 * form from them.
 */
package com.selvozo.tc.ui.scheduled

import app.answer.OnAnswerClickListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import result.ApiResult
import app.inject.InjectableActivity
import permission.hasContactPermission
import permission.isGranted
import com.selvozo.tc.R
import contacts.ContactPicker
import contacts.ContactPickerResult
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AbstractItemListBinding2
import javax.inject.Inject
import app.data.PlannedInstallationRepository
import app.photo.ui.ViewClickListener
import app.views.ViewUtils
import app.scheduled.views.ContactItemView
import app.scheduled.views.ContextView
import app.scheduled.views.MultiActionClickListener

/**
 * Show a screen where the user can select a contact.
 */
@AndroidEntryPoint
class ScheduledChangeContact : InjectableActivity(R.string.change_contact_title, 7)
{
    lateinit var binding: AbstractItemListBinding2

    @Inject
    lateinit var plannedInstallRepository: PlannedInstallationRepository

    @Override
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = AbstractItemListBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        // updatePermissionView, called next, decides whether this tappable subtitle is visible at
        // all.
        binding.subtitleText.setOnClickListener(OnAnswerClickListener(this, 1))

        // Update the permission view.
        updatePermissionView()

        // Add a click listener to the done button.
        binding.actionButton.setOnClickListener(MultiActionClickListener(this, 0))
    }

    @Override
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Called for permits
        if (requestCode == CONTACTS_PERMITS_REQCODE)
        {
            // Refreshed whether or not permission was granted, so after the dialog closes the
            // subtitle matches the current permission state, which hides it on denial.
            updatePermissionView()

            // Only a passing grant check opens the picker; a denial leaves the list as it is.
            if (permissions isGranted grantResults)
            {
                ContactPicker.launch(this, null)
            }
        }
    }

    @Override
    override fun onResume()
    {
        with(binding) {
            super.onResume()

            // Reset the item list.
            val list = itemList
            // Cleared right away so stale rows never sit under the loader. The success branch
            // clears again just before adding, so the list holds only one response's rows even if
            // onResume ran more than once.
            list.clear()

            // Show the loader.
            ViewUtils.show(loader)
            ViewUtils.hide(scrollContainer)

            // Connect to API
            lifecycleScope.launchWhenResumed {
                // launchWhenResumed suspends this block while the activity is not resumed. The
                // login's panel id selects whose contacts are fetched.
                val settingsRepo = settingsRepository
                val result = settingsRepo.settingsApi
                    .getPropertyContacts(settingsRepo.login.panelId)

                // Let the user know the result.
                when (result)
                {
                    is ApiResult.Success ->
                    {
                        val contactList = result.value

                        // Reset the item list.
                        with(list) {
                            // Reset any added items.
                            clear()

                            // Add contacts to the item list.
                            contactList.forEach { contact ->
                                // Add the contact
                                val item = ContactItemView(this@ScheduledChangeContact, contact)
                                addItem(item)
                            }

                            // Add an item for adding a new contact.
                            val addContactItem = ContextView(this@ScheduledChangeContact)
                            // The add row is a ContextView filled from part_action_add_contact.
                            // That layout must contain a TextView with id titleText, or the text
                            // assignment below fails.
                            View.inflate(
                                this@ScheduledChangeContact,
                                R.layout.part_action_add_contact,
                                addContactItem
                            )
                            addContactItem.findViewById<TextView>(R.id.titleText).text =
                                addContactItem.getString(R.string.scheduled_appointments_add_admin_title)
                            addContactItem.setOnClickListener(ViewClickListener(
                                this@ScheduledChangeContact,
                                2
                            ))

                            // Added after all contacts, so it is always last. The done button is
                            // then shown only if at least one ContactItemView user is a property
                            // contact; for example, three contacts with none marked hides it.
                            addItem(addContactItem)

                            // Show the done button if any contact item is a property contact.
                            ViewUtils.setVisible(binding.actionButton,
                                getItems()
                                    .filterIsInstance(ContactItemView::class.java)
                                    .any { it.user.isPropertyContact }
                            )
                        }
                    }
                    is ApiResult.Failure ->
                    {
                        // On failure the list stays empty from the earlier clear and only the
                        // error is shown. The loader is still swapped for the scroll container
                        // below.
                        showApiError(result.error)
                    }
                }

                // Hide the loader.
                ViewUtils.hide(loader)
                ViewUtils.show(scrollContainer)
            }
        }
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker returns a code other than RESULT_OK and is ignored; only a successful
        // result carrying data is parsed.
        if (resultCode == Activity.RESULT_OK
            && requestCode == REQUEST_CODE_CONTENT
            && data != null
        )
        {
            val result = ContactPicker.parseResult(this, data)
            // The extra keys used in showContactForm must match the ones ScheduledAddAdmin reads
            // on resume.
            showContactForm(result)
        }
    }

    /**
     * Update the permission process view.
     */
    private fun updatePermissionView()
    {
        binding.subtitleText.apply {
            // Qualified with the activity because inside apply, this refers to subtitleText.
            if (this@ScheduledChangeContact.hasContactPermission())
            {
                ViewUtils.show(this)
            }
            else
            {
                ViewUtils.hide(this)
            }
        }
    }

    /**
     * Open the add admin screen with the picked contact.
     */
    private fun showContactForm(result : ContactPickerResult)
    {
        // Open the addAdminScreen
        startActivity(
            Intent(this@ScheduledChangeContact, ScheduledAddAdmin::class.java)
                .putExtra("com.selvozo.intent.extra.first_name", result.firstName)
                .putExtra("com.selvozo.intent.extra.last_name", result.lastName)
                .putExtra("com.selvozo.intent.extra.phone", result.phone))
    }

    /**
     * REQUEST_CODE_CONTENT is matched only in onActivityResult and CONTACTS_PERMITS_REQCODE only
     * in onRequestPermissionsResult. Other codes get just the superclass handling.
     */
    companion object
    {
        /** The device contact picker requestCode */
        private const val REQUEST_CODE_CONTENT = 1

        /** The contacts permission requestCode */
        private const val CONTACTS_PERMITS_REQCODE = 2
    }
}
