/*
 * Shows a list of past events grouped by day, driven by HistoryViewModel's three LiveData streams.
 * The loading stream swaps the loader and the list, the events stream rebuilds the adapter, and
 * the error stream goes to showApiError. A scroll listener is added to the list's ViewTreeObserver
 * in onStart and removed in onStop. While active, it turns swipe-to-refresh and the container
 * background on or off by scroll position.
 */
package com.selvozo.tc.ui.home.history

import extensions.hide
import extensions.show
import viewbinding.viewBinding
import com.selvozo.tc.R
import com.selvozo.tc.databinding.HistoryBinding
import app.eventlist.EventGroup
import app.eventlist.EventListAdapter
import eventhistory.HistoryRefreshListener
import app.datetime.DateFormatter
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import eventhistory.ChimePageContent
import app.eventlist.HistoryViewModel
import logging.AppLogger
import android.view.View
import android.view.ViewTreeObserver
import android.os.Bundle
import androidx.fragment.app.viewModels
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoryFragment : ChimePageContent(R.layout.history),
    ViewTreeObserver.OnScrollChangedListener {

    /**
     * The owner producer returns this fragment, so the view model lives and dies with this
     * fragment, not a parent or the activity.
     */
    private val viewModel: HistoryViewModel by viewModels(ownerProducer = { this })

    private val binding by viewBinding(HistoryBinding::bind)

    override fun onStop() {
        super.onStop()

        // Removes the listener added in onStart, so the observer holds no callback into a stopped
        // fragment.
        binding.historyList.viewTreeObserver.removeOnScrollChangedListener(this)
    }

    override fun onStart() {
        super.onStart()

        binding.historyList.viewTreeObserver.addOnScrollChangedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefresh.setOnRefreshListener(HistoryRefreshListener(binding, this))

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            val binding = binding
            if (isLoading) {
                binding.historyLoader.show()
                binding.historyList.hide()
            } else {
                binding.historyLoader.hide()
                binding.historyList.show()
            }
        }

        viewModel.events.observe(viewLifecycleOwner) {
            // When the fragment has no context, the whole update is skipped, including the empty
            // state.
            context?.let { context ->

                if (it.isNullOrEmpty()) {
                    binding.historyList.adapter = null
                    binding.nothing.show()
                } else {
                    binding.nothing.hide()
                    // Group the events by their formatted date, keeping the original order
                    val sortedData = it.groupBy({ event ->
                        val time = event.time
                        val date = if (time != null) {
                            try {
                                // An unparsable time is logged and replaced by the current time,
                                // so that event falls into today's group.
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(time)
                            } catch (e: ParseException) {
                                AppLogger.d(e, "Failed to parse date: $time")
                                Date()
                            }
                        } else {
                            null
                        }
                        // A null time also falls back to the current time, so events without a
                        // time join today's group.
                        DateFormatter.formatDate(date ?: Date())
                    }, { event ->
                        event
                    })

                    // Each group's header time is the raw time string of its first event, not the
                    // formatted key.
                    val eventGroups = sortedData.map { (_, value) ->
                        EventGroup(value.first().time, value)
                    }

                    // Throws ClassCastException unless the fragment's context is Hilt's FragmentContextWrapper.
                    binding.historyList.adapter = EventListAdapter(
                        context as FragmentContextWrapper,
                        ArrayList(eventGroups),
                        translationService
                    )

                    binding.historyList.show()
                }
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            showApiError(it)
        }
    }

    // Pull-to-refresh is only enabled while the list is scrolled to the very top
    override fun onScrollChanged() {
        // With no child views there is nothing to measure, so refresh state and background stay as
        // they were.
        val view = binding.historyList.getChildAt(0) ?: return
        // This estimates the offset from the first child's height. For example, position 0 with
        // top 0 gives 0. Position 2, height 100 and top -30 give 230.
        val scrollY = -view.top + binding.historyList.firstVisiblePosition * view.height

        val scrollValue = 0

        val enabled = scrollY == scrollValue

        binding.swipeRefresh.isEnabled = enabled

        // At the top the container is plain white; once scrolled, it uses the rounded-top
        // drawable.
        binding.historyContainer.setBackgroundResource(
            if (enabled) {
                R.color.white
            } else {
                R.drawable.rectangle_white_rounded_top
            }
        )
    }
}
