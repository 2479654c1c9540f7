package com.selvozo.tc.ui.scheduled

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import result.ApiResult
import app.inject.ToolbarActivity
import com.selvozo.tc.R
import app.binding.ItemListBindingBase
import app.ui4.ClickDispatcher
import app.views.ViewUtils
import app.scheduled.views.StartActivityClickListener
import app.scheduled.views.TimeSlotItemView

/**
 * Show a screen where the user can pick a date.
 */
class ScheduledChangeDate : ToolbarActivity(R.string.change_date_title)
{
    lateinit var binding: ItemListBindingBase

    @Override
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = ItemListBindingBase.inflate(layoutInflater)
        setContentView(binding.root)

        binding.emptyLabel.text = login.customerServiceNumber
        binding.headerLabel.text = translate(R.string.scheduled_appointments_date_title)

        // Check if calling is possible.
        val intent = Intent(
            Intent.ACTION_DIAL, // Open the call app
            Uri.fromParts("tel", login.customerServiceNumber, null) // with the customer service phone number
        )
        // The container only becomes clickable when some app can handle the dial intent. With
        // none, a tap does nothing instead of failing to start an activity.
        if (packageManager.queryIntentActivities(intent, 0).isNotEmpty())
        {
            // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
            // call permission is needed.
            binding.listContainer.setOnClickListener(StartActivityClickListener(this, intent))
        }

        // Add a click listener to the confirm button.
        binding.confirmButton.setOnClickListener(ClickDispatcher(this, 1))

        // Hide the loaders by default.
        ViewUtils.hide(binding.datesLoader)
        // Both loaders start hidden; onResume shows the dates loader while fetching.
        ViewUtils.hide(binding.saveLoader)
    }

    override fun onResume()
    {
        super.onResume()

        // Hide the no slots layout.
        ViewUtils.hide(binding.noSlots)

        // Show the loader and hide the list.
        ViewUtils.show(binding.datesLoader)
        // The list stays hidden until a non-empty result arrives, so after a failure or an empty
        // result it is never shown.
        ViewUtils.hide(binding.itemList)
        ViewUtils.hide(binding.confirmButton)

        // Connect to API
        lifecycleScope.launchWhenResumed {
            val settingsRepo = settingsRepository
            val result = settingsRepo.settingsApi
                .getInstallationTimeSlots(login.panelId)

            when (result)
            {
                is ApiResult.Success ->
                {
                    val slots = result.value
                    with(binding) {
                        if (slots.isEmpty())
                        {
                            // With no slots the confirm button is not shown here, and only the
                            // no-slots layout appears.
                            ViewUtils.show(noSlots)
                        }
                        else
                        {
                            // Show the confirm button.
                            ViewUtils.show(confirmButton)

                            // Reset and show the item list.
                            itemList.clear()
                            // Cleared again because a request from an earlier resume may already
                            // have filled the list.
                            ViewUtils.show(itemList)

                            // Add time slots to the item list.
                            slots.forEachIndexed { index, timeSlot ->
                                val item = TimeSlotItemView(this@ScheduledChangeDate, timeSlot)
                                // Tags follow the API order: the first slot gets "slot0", the
                                // third "slot2".
                                item.tag = "slot$index"
                                itemList.addItem(item)
                            }
                        }
                    }
                }
                is ApiResult.Failure ->
                {
                    showApiError(result.error)
                }
            }

            // Hide the dates loader.
            ViewUtils.hide(binding.datesLoader)
        }
    }

    companion object
    {
    }
}
