/*
 * Shows the notification settings, split into push and email sections, from an activity-scoped
 * SettingsViewModel. Each resume asks the view model to reload. onViewCreated wires the back,
 * pull-to-refresh and disabled-banner actions, then observes two LiveData streams. The loading
 * stream shows a spinner and hides every section. The channels stream checks whether the system
 * allows this app's notifications, shows either the banner or the push section, shows the email
 * section when an email channel exists, and builds one list adapter per known channel.
 */
package com.selvozo.tc.ui.settings.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import app.inject.BaseFlowFragment
import app.phone.input.BackClickListener as FragmentBackListener
import app.push.getAppNotificationChannel
import com.selvozo.tc.R
import com.selvozo.tc.databinding.SettingsNotificationsBinding
import com.selvozo.tc.ui.home.ValdelixActivity
import extensions.isGone
import extensions.hide as makeHidden
import extensions.show as makeVisible
import extensions.setVisible
import viewbinding.viewBinding
import app.notifications.AppNotificationSettingsClickListener
import app.notifications.EventSettingsAdapter
import app.notifications.NotificationsRefreshListener
import app.settings.ui.ChannelsResult
import app.settings.ui.SettingsViewModel

class NotificationsFragment : BaseFlowFragment(R.layout.settings_notifications) {

    private val binding: SettingsNotificationsBinding by viewBinding(SettingsNotificationsBinding::bind)

    /**
     * It is scoped to the activity, so other fragments in the same activity share it and it
     * outlives this fragment's view.
     */
    val viewModel: SettingsViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes the result handler check the system permission again, so
        // the banner follows permission changes made while the fragment was paused.
        viewModel.getNotifications()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val n = binding
        n.topToolbar.backButtonListener = FragmentBackListener(this, 4)
        n.eventsScrollView.setOnRefreshListener(NotificationsRefreshListener(n, this))
        // Assumes the host is ValdelixActivity; the cast throws ClassCastException under any other
        // activity.
        n.notificationsDisabled.setOnClickListener(AppNotificationSettingsClickListener(activity as ValdelixActivity, this))

        // When loading ends, only the spinner is hidden. The sections stay hidden until a channels
        // result shows them again.
        viewModel.sessionLoadingLive.observe(viewLifecycleOwner) { isLoading ->
            when (isLoading) {
                true -> {
                    n.notificationsLoader.makeVisible()
                    n.notificationsDisabled.makeHidden()
                    n.emailContainer.makeHidden()
                    n.pushContainer.makeHidden()
                }
                else -> n.notificationsLoader.makeHidden()
            }
        }

        viewModel.channelsResultLive.observe(viewLifecycleOwner) { result ->
            val b = binding
            // Results are applied only when hosted by ValdelixActivity; under any other host they
            // are ignored.
            when (activity) {
                is ValdelixActivity -> {
                    when (result) {
                        is ChannelsResult.Error -> showApiError(result.apiError)
                        is ChannelsResult.Success -> {
                            val context = requireContext()
                            // Notifications count as enabled unless turned off for the app or for its channel
                            val notificationsEnabled = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                    // On API 26 and later, a channel set to IMPORTANCE_NONE counts
                                    // as disabled. If no channel is found, the null importance
                                    // does not equal IMPORTANCE_NONE, so notifications count as
                                    // enabled.
                                    getAppNotificationChannel(notificationManager)?.importance != NotificationManager.IMPORTANCE_NONE
                                } else {
                                    true
                                }
                            } else {
                                false
                            }

                            if (notificationsEnabled) {
                                b.notificationsDisabled.visibility = View.GONE
                            }
                            else {
                                b.notificationsDisabled.visibility = View.VISIBLE
                            }

                            // The push section is shown exactly when the banner is gone. For
                            // example, with app notifications turned off, the banner is visible
                            // and the push section is hidden, while the email section can still
                            // appear.
                            b.pushContainer.setVisible(b.notificationsDisabled.isGone())
                            // The email section depends only on an "email" entry in the result,
                            // not on the system permission.
                            b.emailContainer.setVisible(
                                result.channels.any {
                                    it.channel == "email"
                                }
                            )

                            // Channels other than "push" and "email" are ignored. If a channel
                            // appears twice, the later entry's adapter replaces the earlier one,
                            // and each new result rebuilds both adapters.
                            result.channels.forEach { channelSetting ->
                                when (channelSetting.channel) {
                                    "push" -> {
                                        b.pushEventRecycler.adapter = EventSettingsAdapter(this, channelSetting, translationService)
                                    }
                                    "email" -> {
                                        b.emailEventRecycler.adapter = EventSettingsAdapter(this, channelSetting, translationService)
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
