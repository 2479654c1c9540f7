/*
 * Shows a scheduled panel's booked installation slot and property contact, redrawn on each
 * emission of the shared view model's panel data. While loading, a loader replaces the list and
 * icon. Pull-to-refresh is enabled only when the scroll view is at its top, through a scroll
 * listener held only between onResume and onPause. Clicks on the order, booking and contact rows
 * go to the host activity.
 */
package com.selvozo.tc.ui.home.panel

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import app.valdelix.ValdelixViewModel
import logging.AppLogger
import app.panel2.HiltFragment
import app.panel2.NavigationClickListener
import app.panel2.PanelRefreshListener
import app.views.ViewUtils
import viewbinding.viewBinding
import app.datetime.DateFormatter
import com.selvozo.tc.R
import com.selvozo.tc.ui.home.ValdelixActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Shows the booked installation date and the property contact of a
 * scheduled panel.
 */
@Suppress("CanBeVal")
class ScheduledPanelFragment : HiltFragment(R.layout.panel_scheduled), ViewTreeObserver.OnScrollChangedListener
{
  private val binding by viewBinding(ScheduledPanelBinder)

  val viewModel: ValdelixViewModel by activityViewModels()
  // Kept from the latest panel emission so the booking click, whose listener is set only once,
  // reads current values when tapped.
  private var canChangeInstallationDate = false
  private var bookedStartDate           = ""

  /** The booked date's formats (the device's time zone). */
  private val dateFormatter = DateFormatter()

  // Pull to refresh
  override fun onResume() { super.onResume(); binding.scrollView.viewTreeObserver.addOnScrollChangedListener(this) }
  override fun onPause () { super.onPause (); binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(this) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    // If the host is not a ValdelixActivity, no listeners or observers are set up.
    val valdelixActivity = activity as? ValdelixActivity ?: return

    binding.seeOrder.setOnClickListener(NavigationClickListener(0, this, valdelixActivity))
    binding.swipeRefresh.setOnRefreshListener(                   PanelRefreshListener(binding, this))

    viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->

      if (isLoading)
      {
        ViewUtils.hide(binding.list         )
        ViewUtils.hide(binding.scheduledIcon)
        ViewUtils.show(binding.scheduledLoader)
      }
      else
      {
        ViewUtils.show(binding.list         )
        ViewUtils.show(binding.scheduledIcon)
        ViewUtils.hide(binding.scheduledLoader)
      }
    }

    // Labelled so the return below skips only the current emission.
    viewModel.panel.observe(viewLifecycleOwner) panelStatusResponse@{ panelStatus ->

      val valdelix = activity as? ValdelixActivity ?: return@panelStatusResponse

      ViewUtils.setVisible(binding.seeOrder, panelStatus.hasAccessTo.components)

      // The check stops later emissions from adding the listener again; once set, it stays for the
      // fragment's view.
      if (panelStatus.hasAccessTo.booking && !binding.bookingView.hasOnClickListeners()) {
        binding.bookingView.setOnClickListener { valdelix.showBooking(canChangeInstallationDate, bookedStartDate) }

        ViewUtils.show(binding.arrow)
      }

      canChangeInstallationDate = panelStatus.canChangeInstallationDate
      // A missing booked start date is kept as an empty string for the booking screen.
      bookedStartDate = panelStatus.bookedStartDate ?: ""

      // Booked installation date
      val bookedStartDate: String? = panelStatus.bookedStartDate
      if (bookedStartDate != null)
      {
        val calendar = Calendar.getInstance()
        var  date: Date?

        try
        {
          // No time zone is set on the parser, so the text is read in the device's default zone.
          date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(bookedStartDate)
        }
        catch (e: ParseException)
        {
          AppLogger.d(e, "Failed to parse date: $bookedStartDate")
          // A parse failure falls back to the current time, whose year passes the check below, so
          // the raw text still goes to the formatters.
          date = Date()
        }
        calendar.setTime(date ?: Date())

        // A parsed year below 2000 counts as no booking; for example, a year of 1 shows the
        // no-date text and hides the time.
        if (calendar.get(Calendar.YEAR) >= 2000)
        {
          binding.bookedDate.text = dateFormatter.formatWeekdayDate(panelStatus.bookedStartDate)
          // Start and end times are joined with " - ".
          binding.bookedTime.text = String.format("%s - %s", DateFormatter.formatTime(panelStatus.bookedStartDate), DateFormatter.formatTime(panelStatus.bookedEndDate))
        }
        else
        {
          binding.bookedDate.text = translate(R.string.panel_no_date_booked)
          ViewUtils.hide(binding.bookedTime)
        }
      }
      else
      {
        binding.bookedDate.text = translate(R.string.panel_no_date_booked)
        ViewUtils.hide(binding.bookedTime)
      }

      // Property contact
      val propertyContact = panelStatus.propertyContact

      if (propertyContact != null)
      {
        binding.propertyContactName .text = propertyContact.fullName
        binding.propertyContactLabel.text = translate(R.string.panel_contact_label_contact_person)
        ViewUtils.show(binding.propertyContact)
      }
      else ViewUtils.hide(binding.propertyContact)

      // Without pre-installation settings access, the listener is cleared and the arrow hidden, so
      // a stale handler from an earlier emission does not remain.
      if (panelStatus.hasAccessTo.preInstallationSettings)
      {
        binding.propertyContact      .setOnClickListener { valdelix.showPropertyContact() }

        ViewUtils.show(binding.propertyContactArrow)
      }
      else
      {
        binding.propertyContact.setOnClickListener (null)
        ViewUtils          .hide(binding.propertyContactArrow)
      }
    }

    // Each presentation value is passed to the host activity's validation error display.
    viewModel.panelPresentation.observe(viewLifecycleOwner) { presentation -> (activity as? ValdelixActivity)?.showValidationError( presentation ) }
  }

  override fun onScrollChanged() {
    // Refresh is enabled only at the top: scrollY 0 enables it, and any other offset, such as 120,
    // disables it so a pull does not trigger refresh mid-scroll.
    binding.swipeRefresh.isEnabled = binding.scrollView.scrollY == 0
  }
}
