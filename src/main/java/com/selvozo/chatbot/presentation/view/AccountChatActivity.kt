/*
 * Hosts the Boost chat widget. Each settings value emitted by the view model sets the chat
 * backend's domain, filters, customer payload and theme, and then swaps in a new chat fragment.
 * The activity registers itself by weak reference as an observer of the SDK's UI events, forwards
 * message feedback to the view model, and unregisters in onDestroy. onStart begins settings
 * observation, and onStop reports a close-chat tracking event when the panel id and type are
 * known.
 */
package com.selvozo.chatbot.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import no.boostai.sdk.ChatBackend.ChatBackend
import no.boostai.sdk.ChatBackend.Objects.BubbleStyle
import no.boostai.sdk.ChatBackend.Objects.ButtonStyle
import no.boostai.sdk.ChatBackend.Objects.ColorScheme
import no.boostai.sdk.ChatBackend.Objects.LayoutStyle
import no.boostai.sdk.ChatBackend.Objects.TextStyle
import no.boostai.sdk.ChatBackend.Objects.ThemeConfig
import no.boostai.sdk.ChatBackend.Objects.WidgetConfig
import chat.tracking.ChatConfigData
import no.boostai.sdk.UI.ChatViewFragment
import app.activity.InjectableActivity
import chatviewmodel.ChatViewModel
import com.selvozo.crow.R
import com.selvozo.trackingutils.ChatInAppEvent
import databinding.ActivityChatBinding
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import logging.AppLogger
import no.boostai.sdk.UI.Events.BoostUIEvents
import app.dashboard.TrackingCallback
import java.lang.ref.WeakReference

class AccountChatActivity : InjectableActivity(), BoostUIEvents.Observer {

    lateinit var trackingUtil: TrackingCallback

    private val binding: ActivityChatBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityChatBinding.inflate(layoutInflater)
    }
    private val viewModel: ChatViewModel by viewModels()

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Every emission reapplies all settings and replaces the chat fragment.
        lifecycleScope.launch {
            viewModel.chatSettings.collect { settings -> applyChatSettings(settings) }
        }
        // This runs in the view model's scope, so loading is not tied to this activity instance.
        viewModel.viewModelScope.launch {
            viewModel.loadChatData()
        }

        binding.actionButton.setOnClickListener { finish() }
    }

    /**
     * Removes this activity's weak reference from the shared observer list so it no longer
     * receives UI events. If no entry matches, the list is left unchanged.
     */
    override fun onDestroy() {
        super.onDestroy()
        val boostCallBackKList: ArrayList<WeakReference<BoostUIEvents.Observer>> =
            BoostUIEvents.observers
        var registered: WeakReference<BoostUIEvents.Observer>? = null
        // If several entries point to this activity, only the last match is removed.
        // applyChatSettings adds at most one.
        for (wrf in boostCallBackKList) {
            if (wrf.get() == this) {
                registered = wrf
            }
        }
        if (registered != null) {
            boostCallBackKList.remove(registered)
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so each return to the foreground launches another observation
        // call.
        viewModel.viewModelScope.launch {
            viewModel.observeSettings()
        }
    }

    override fun onStop() {
        super.onStop()
        val trackUseCase = viewModel.trackUseCase
        val panelId = trackUseCase.trackPanelId
        val panelType = trackUseCase.trackPanelType
        // The close event needs both values. When either is missing, only a warning is logged.
        if (panelId != null && panelType != null) {
            trackUseCase.tracker.onTrackingUpdate(
                ChatInAppEvent(ChatInAppEvent.ChatInAppAction.CloseChat, panelType, panelId)
            )
        } else {
            AppLogger.warn("trackPanelId or trackPanelType are null")
        }
    }

    /**
     * Only the two feedback events trigger view model work. All other events are logged and
     * ignored.
     */
    override fun onUIEventReceived(event: BoostUIEvents.Event, detail: Any?) {
        AppLogger.info("Boost UI event: $event, detail: $detail")
        when(event) {
            BoostUIEvents.Event.positiveMessageFeedbackGiven -> {
                viewModel.viewModelScope.launch {
                    viewModel.sendPositiveFeedback()
                }
            }
            BoostUIEvents.Event.negativeMessageFeedbackGiven -> {
                viewModel.viewModelScope.launch {
                    viewModel.sendNegativeFeedback()
                }
            }
            else -> {}
        }
    }

    /**
     * Sets the backend's global domain, filters and payload first, then builds the theme and
     * commits a fresh ChatViewFragment into the container.
     */
    private fun applyChatSettings(settings: ChatConfigData) {
        ChatBackend.domain = settings.domain
        ChatBackend.filterValues = settings.filter

        // The phone number is interpolated into a one-key JSON string, which is then parsed into
        // the JsonObject the backend sends as its custom payload.
        val metaData = "{\"app_metadata_customer_cell_phone_number\": \"${settings.phoneNumber}\"}"
        ChatBackend.customPayload = Json.decodeFromString(JsonObject.serializer(), metaData)

        // styling of the chat window
        val layoutStyle = LayoutStyle(
            avatarTints = getColor(2131034303),
            agentAvatarTextColor = getColor(2131034279),
            bubbleStyle = BubbleStyle(
                agentText = getColor(2131034282),
                userText = getColor(2131034303)
            ),
            buttonStyle = ButtonStyle(
                positiveFeedback = getColor(2131034303),
                feedbackEnabled = true,
                negativeFeedback = getColor(2131034279)
            ),
            colorScheme = ColorScheme(
                companyLogoTint = getColor(2131034297),
                menuIconTint = getColor(2131034279),
                dimmerOverlayColor = getColor(2131034309),
                hamburgerIconTint = getColor(2131034282),
                messageDeliveredTint = getColor(2131034279),
                messageReceivedTint = getColor(2131034279),
                messageReadTint = getColor(2131034279),
                messageTextColor = getColor(2131034303),
                menuTextColor = getColor(2131034306),
                notificationBadgeTextColor = getColor(2131034282)
            )
        )

        // The language value from settings becomes the widget's welcome header text.
        val textStyle = TextStyle(widgetWelcomeHeader = settings.language)

        val widget = R.id.chatFragmentContainer
        val wg = WidgetConfig(ThemeConfig(layoutStyle, textStyle))

        // Prevents duplicate registration when settings are emitted more than once.
        if (BoostUIEvents.observers.none { it.get() == this }) {
            BoostUIEvents.observers.add(WeakReference<BoostUIEvents.Observer>(this))
        }

        val fragmentManager: FragmentManager = supportFragmentManager

        // replace drops any previous chat fragment in the container, so repeated settings leave a
        // single fragment.
        fragmentManager.beginTransaction()
            .replace(widget, ChatViewFragment(config = wg))
            .commit()
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
