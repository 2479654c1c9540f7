/*
 * Help center page with two buttons that each record a tracking event before leaving. The chat
 * button opens AccountChatActivity, and the FAQ button opens login.faqPageUrl through MediaHelper.
 * The binding is assigned in onCreateView and only read by listeners set in onViewCreated, so that
 * call order must hold.
 */
package com.selvozo.tc.ui.helpcenter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.ChimePageContent
import com.selvozo.models.Login
import app.dashboard.TrackingCallback
import databinding.ViewModelAction
import app.ui3.MediaHelper
import com.selvozo.chatbot.presentation.view.AccountChatActivity
import com.selvozo.trackingutils.TrackingEvent
import javax.inject.Inject

class HelpCenterFragment : ChimePageContent() {
    @Inject
    lateinit var login: Login

    @Inject
    lateinit var helpContent: TrackingCallback

    /**
     * This is lateinit, so reading it before onCreateView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewModelAction

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewModelAction.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.navigationButton.setOnClickListener {
            // The event is sent before startActivity, so it is recorded even if the new screen
            // fails to open.
            helpContent.onTrackingUpdate(TrackingEvent.ChatClicked)
            startActivity(Intent(requireContext(), AccountChatActivity::class.java))
        }
        binding.optionButton.setOnClickListener {
            helpContent.onTrackingUpdate(TrackingEvent.FaqClicked)
            MediaHelper.openUrl(requireContext(), login.faqPageUrl)
        }
    }
}
