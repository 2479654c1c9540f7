/*
 * Renders the active alarm panel screen by observing the activity-scoped ValdelixViewModel and
 * filling the status header, the main and annex arm switches and the product lists (cameras,
 * photos, locks, plugs, temperatures). A command chosen on a lock item creates an
 * ArmCommandRunner, which first shows ArmDialogFragment once the fragment is started; its run
 * method sends the command through changeStatus and undoes the slider and status text on error.
 * handleArmResult, renderStatus and setLoading all write to the same binding views, and a
 * successful arm command renders a locally built status at once instead of waiting for a fetch.
 * The scroll listener is added in onResume and removed in onDestroyView, and it lets
 * pull-to-refresh work only while the scroll view is at the top.
 */
package com.selvozo.tc.ui.home.panel

import actions.WizardDeclineAction
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import result.ApiResult
import app.hilt.fragment.ArmDialogFragment
import app.branding.Branding
import com.selvozo.commons.views.arming.AlarmStatusIcon
import com.selvozo.commons.views.arming.labelResId
import com.selvozo.models.ArmStatus
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import com.selvozo.models.VideoStatus
import com.selvozo.models.commands.ArmCommand
import com.selvozo.models.commands.CodeCommand
import com.selvozo.tc.R
import com.selvozo.tc.databinding.PanelActiveBinding
import app.binding.ProductItemBinding
import app.inject.BaseAccountActivity
import com.selvozo.tc.ui.DiyInfoActivity
import com.selvozo.tc.ui.LegacyDalsaTroActivity
import com.selvozo.tc.ui.TermsActivity
import com.selvozo.tc.ui.controls.Slider
import com.selvozo.tc.ui.home.ValdelixActivity
import com.selvozo.tc.ui.home.model.PanelPresentation
import com.selvozo.tc.ui.home.model.PanelStatusPresentation
import com.selvozo.tc.ui.panel.CommandClickHandler
import com.selvozo.tc.ui.panel.ProductLists
import com.selvozo.trackingutils.LockToggleEvent
import com.selvozo.trackingutils.OnOffEventParam
import app.datetime.DateFormatter
import dialogs.showWizardDialog
import extensions.hide
import extensions.isDisplayed
import extensions.isGone
import app.view.needsVideoConsent
import extensions.setHidden
import extensions.setVisible
import extensions.show
import viewbinding.viewBinding
import app.panel2.ActivePanelCallbacks
import app.panel2.ActivePanelRefreshListener
import app.panel2.ArmDialogResultListener
import app.panel2.ArmSwitchListener
import app.panel2.FragmentProductPair
import app.panel2.HiltActivePanelFragment
import app.panel2.WizardNavigationAction
import ui.products.LockItemView
import items.PhotoClickListener
import items.PhotoItemView
import ui.products.SmartplugItem
import ui.products.TemperatureItem
import kotlinx.coroutines.launch
import logging.AppLogger
import app.dashboard.ProtocolType
import com.selvozo.models.commands.status
import app.valdelix.ChangeStatusResult
import app.valdelix.ValdelixViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ActivePanelFragment :
    HiltActivePanelFragment(R.layout.panel_active),
    ViewTreeObserver.OnScrollChangedListener {
    val binding by viewBinding(PanelActiveBinding::bind)

    /**
     * lateinit, so it must be assigned before onRefresh reaches its last branch, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var branding: Branding

    /**
     * activityViewModels scopes the ViewModel to the host activity, so its LiveData and state are
     * shared with anything else in that activity using the same type.
     */
    val panelViewModel: ValdelixViewModel by activityViewModels()

    /**
     * Holds the most recent runner so a later run call can still reach its slider; null until a
     * lock command is first selected, and replaced on each new selection.
     */
    var armCommandRunner: ArmCommandRunner? = null

    /**
     * Inner class so it can use the fragment's binding, lifecycleScope, childFragmentManager and
     * panelViewModel; constructing it is what shows the dialog.
     */
    inner class ArmCommandRunner(
        val slider: Slider,
        command: CodeCommand?
    ) {
        init {
            // Shows the arm dialog once the fragment has reached the started state
            lifecycleScope.launch {
                // withStarted suspends until the lifecycle is at least STARTED, so the dialog
                // transaction is not committed while the fragment is stopped, where a commit after
                // state saving would throw.
                withStarted {
                    val dialog = ArmDialogFragment()
                    // Only a non-null command is passed to the dialog, as a serializable argument;
                    // with null the dialog is shown with no arguments.
                    if (command != null) {
                        val arguments = Bundle()
                        arguments.putSerializable("com.selvozo.intent.extra.command", command)
                        dialog.arguments = arguments
                    }
                    // Shown on the child fragment manager, the same manager onCreate registers the
                    // result listener on.
                    dialog.show(childFragmentManager, "ARM_DIALOG")
                }
            }
        }

        fun run(command: CodeCommand) {
            // Captured before showStatusText replaces it with the arming or disarming text, so the
            // error path can put the old text back.
            val oldText = binding.panelStatusText.text
            val observer = panelViewModel.changeStatus(command)
            val owner = viewLifecycleOwner

            // One-shot handler: on an error it restores the text, flips the slider back to undo
            // the user's toggle and reloads the open lists, then always calls handleArmResult and
            // removes observers so later values do not run it again.
            val listener = Observer { res: ChangeStatusResult ->
                if (res is ChangeStatusResult.Error) {
                    binding.panelStatusText.text = oldText
                    slider.setState(!slider.isOn)
                    binding.productLists.loadOpenLists()
                }

                handleArmResult(res, command)
                observer.removeObservers(viewLifecycleOwner)
            }

            observer.observe(owner, listener)

            // ArmFully, ArmPartial and ArmAnnex show the arming text; Disarm and DisarmAnnex show
            // the disarming text; any other command, such as Locking.Lock, matches neither branch
            // and leaves the status text untouched.
            val isArmTotal = command is ArmCommand.ArmFully || command is ArmCommand.ArmPartial
            val isArmAnnex = command is CodeCommand.ArmAnnex

            if (isArmTotal || isArmAnnex) {
                showStatusText(R.string.arming)
            } else if (command is ArmCommand.Disarm || command is CodeCommand.DisarmAnnex) {
                showStatusText(R.string.disarming)
            }
        }
    }

    /**
     * Receives product list events: lock toggles through onCommandSelected and the list refresh
     * action through onRefresh.
     */
    private val itemClickListener = object : ProductLists.ItemClickListener {
        override fun onCommandSelected(
            lockItem: LockItemView,
            command: CodeCommand
        ) {
            val slider = lockItem.slider

            val viewModel = panelViewModel
            // Lock is tracked as ON and Unlock as OFF; any other command sends no tracking event.
            if (command is CodeCommand.Locking.Lock) {
                viewModel.trackingUtil.onTrackingUpdate(LockToggleEvent(ProtocolType.TcProtocol, OnOffEventParam.ON))
            } else if (command is CodeCommand.Locking.Unlock) {
                viewModel.trackingUtil.onTrackingUpdate(LockToggleEvent(ProtocolType.TcProtocol, OnOffEventParam.OFF))
            }

            // A new runner replaces the old one each time, and its init block shows the arm
            // dialog.
            armCommandRunner = ArmCommandRunner(slider, command)
        }

        // Does nothing if the panel has not loaded yet or the fragment is detached. Branch order
        // matters: pending terms win over the DIY info screen, which wins over camera consent, and
        // only when none applies does branding.login run.
        override fun onRefresh() {
            val panel =
                panelViewModel.panel.value ?: return

            val context = activity ?: return

            // DIY means video is Ordered; the flag is passed to both TermsActivity and
            // DiyInfoActivity under "terms.diy".
            val diy = panel.video == VideoStatus.Ordered
            val hasCam = panel.needsVideoConsent(login)

            if (login.updatedTermsRequired) {
                Intent(context, TermsActivity::class.java).run {
                    putExtra("terms.diy", diy)
                    // Both the terms and the DIY screens are started for a result with request
                    // code 1, while the camera consent screen is started without a result.
                    context.startActivityForResult(this, 1)
                }
            } else if (diy) {
                Intent(context, DiyInfoActivity::class.java).run {
                    putExtra("terms.diy", diy)
                    context.startActivityForResult(this, 1)
                }
            } else if (hasCam) {
                context.startActivity(
                    Intent(
                        context,
                        LegacyDalsaTroActivity::class.java
                    )
                )
            } else {
                branding.login(context, login.username)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Registered in onCreate with this fragment as lifecycle owner, so the listener is in
        // place before any arm dialog can deliver a result under DIALOG_REQ_KEY.
        childFragmentManager.setFragmentResultListener(
            DIALOG_REQ_KEY,
            this,
            ArmDialogResultListener(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removes the scroll listener added in onResume before the view goes away, then releases
        // four of the product panels.
        binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(
            this
        )

        binding.productLists.binding.apply {
            locksPanel.release()
            photosPanel.release()
            plugsPanel.release()
            temperaturePanel.release()
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            // Removing before adding keeps a single registration when onResume runs again without
            // an onDestroyView in between.
            binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(this)
            binding.scrollView.viewTreeObserver.addOnScrollChangedListener(
                this
            )
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // When not attached, none of the listeners or observers below are wired.
        if (activity == null) return

        binding.swipeRefreshLayout.apply {
            setOnRefreshListener(
                ActivePanelRefreshListener(this, this@ActivePanelFragment)
            )
        }

        binding.productLists.itemClickListener = itemClickListener

        // The main and annex switches get different listener classes, each given its own button.
        binding.armButton.setOnStateChangeListener(ActivePanelCallbacks(this, binding.armButton))
        binding.armAnnexButton.setOnStateChangeListener(ArmSwitchListener(this, binding.armAnnexButton))

        // Drives setLoading in both directions, while the isLoading observer below can only turn
        // loading on.
        panelViewModel.isLoadingPanelOrStatus.observe(getViewLifecycleOwner()) { isActivated: Boolean ->
            setLoading(isActivated)
        }

        // Error hands the API error to the host when it is a ValdelixActivity; Success rebuilds
        // every product panel from the new Panel.
        panelViewModel.panelPresentation.observe(
            viewLifecycleOwner
        ) { presentation: PanelPresentation ->
            if (presentation is PanelPresentation.Error) {
                (activity as? ValdelixActivity)?.showValidationError(
                    presentation.apiError
                )
            } else if (presentation is PanelPresentation.Success) {
                val panel: Panel = presentation.panel

                // Re-enabled on each success; onScrollChanged disables it again whenever the view
                // is not scrolled to the top.
                binding.swipeRefreshLayout.isEnabled = true
                binding.annexLayout.setVisibility(if (panel.hasAnnex) 0 else 8)

                val lists = binding.productLists
                val photoCallback = FragmentProductPair(this, lists)
                val listsBinding = lists.binding

                // With video Ordered the title uses a different string and the refresh button is
                // hidden.
                if (panel.video == VideoStatus.Ordered) {
                    listsBinding.title.text = lists.translationService.getString(2131953253)
                    listsBinding.refreshButton.hide()
                } else {
                    listsBinding.title.text = lists.translationService.getString(2131951954)
                    listsBinding.refreshButton.show()
                }

                val temps = listsBinding.temperaturePanel
                temps.setVisible(panel.hasTemps())
                val cameras = listsBinding.statusPanel
                // Cameras need both a video status other than None and camera access; plugs and
                // photos likewise need their access flags as well as content.
                cameras.setVisible(panel.video != VideoStatus.None && panel.hasAccessTo.cameras)
                val locks = listsBinding.locksPanel
                locks.setVisible(panel.hasLocks())
                val plugs = listsBinding.plugsPanel
                plugs.setVisible(panel.hasPlugs() && panel.hasAccessTo.evdavo)
                val photos = listsBinding.photosPanel
                photos.setVisible(panel.hasPhotos() && panel.hasAccessTo.photos)

                // The whole list container is shown only when at least one sub-panel is displayed.
                lists.setVisible(
                    temps.isDisplayed() || cameras.isDisplayed() || locks.isDisplayed() ||
                        plugs.isDisplayed() || photos.isDisplayed()
                )

                // Every displayed panel except the first in this order gets the background
                // resource; e.g. with only photos and plugs displayed, plugs gets it and photos
                // does not.
                val shownPanels = listOf<LinearLayout>(cameras, photos, locks, plugs, temps)
                    .filter { it.isDisplayed() }
                if (shownPanels.size > 1) {
                    for (shownPanel in shownPanels.drop(1)) {
                        shownPanel.setBackgroundResource(2131165824)
                    }
                }

                // Each panel is cleared before refilling, so repeated Success values do not
                // duplicate items.
                locks.clear()
                val panelLocks = panel.locks
                if (panelLocks != null) {
                    for (lock in panelLocks) {
                        val context = lists.context
                        locks.addItem(LockItemView(context, lock, CommandClickHandler(lists)))
                    }
                }

                photos.clear()
                if (panel.hasPhotos()) {
                    val panelPhotos = panel.photos
                    if (panelPhotos != null) {
                        for (photo in panelPhotos) {
                            val context = lists.context
                            val photoItem = PhotoItemView(context)
                            val itemBinding = ProductItemBinding.inflate(LayoutInflater.from(context), photoItem)
                            photoItem.binding = itemBinding
                            // A missing photo id becomes an empty string, as does a missing
                            // temperature serialNo below.
                            photoItem.cameraId = photo.id ?: ""
                            itemBinding.actionButton.hide()
                            itemBinding.label.text = photo.label
                            val subtitle = itemBinding.subtitle
                            subtitle.text = photoItem.getString(2131953349)
                            subtitle.setVisible(photoItem.showSubtitle)
                            // Clicks go to PhotoClickListener together with the shared
                            // FragmentProductPair of this fragment and the lists.
                            photoItem.setOnClickListener(PhotoClickListener(photoCallback, photoItem))
                            photos.addItem(photoItem)
                        }
                    }
                }

                plugs.clear()
                // Items are filled on evdavo access alone, while the panel's visibility above also
                // requires hasPlugs.
                if (panel.hasAccessTo.evdavo) {
                    val panelPlugs = panel.evdavo
                    if (panelPlugs != null) {
                        for (smartplug in panelPlugs) {
                            val context = lists.context
                            plugs.addItem(SmartplugItem(context, smartplug))
                        }
                    }
                }

                temps.clear()
                val panelTemperatures = panel.temperatures
                if (panelTemperatures != null) {
                    for (temperature in panelTemperatures) {
                        val context = lists.context
                        val temperatureItem = TemperatureItem(context)
                        temperatureItem.binding = ProductItemBinding.inflate(LayoutInflater.from(context), temperatureItem)
                        temperatureItem.serialNo = temperature.serialNo ?: ""
                        temperatureItem.binding.indicator.hide()
                        temperatureItem.binding.label.text = temperature.label
                        temps.addItem(temperatureItem)
                    }
                }

                // Reloaded after all panels are refilled so the open state applies to the new
                // items.
                lists.loadOpenLists()

                // The wizard appears only when the panel asks for it and the preference
                // "wizard_declined_" plus the panel id is not true; e.g. panel id 42 reads
                // "wizard_declined_42", defaulting to false.
                if (panel.displayWizard) {
                    val panelId = panel.panelId
                    if (!preferences.sharedPreferences.getBoolean("wizard_declined_" + panelId, false)) {
                        AppLogger.debug("show wizard popup")
                        val baseActivity = activity as BaseAccountActivity
                        showWizardDialog(
                            baseActivity,
                            WizardNavigationAction(this, baseActivity, panel),
                            WizardDeclineAction(this, panel)
                        )
                    }
                }
            }
        }

        // Only a true value acts: locks and plugs show loading, and temperatures only when
        // onlineStatus is not false, so a null status still shows it.
        panelViewModel.isLoading.observe(getViewLifecycleOwner()) { refreshOnGoing: Boolean ->
            if (refreshOnGoing) {
                binding.productLists.binding.apply {
                    locksPanel.showLoading()
                    plugsPanel.showLoading()

                    if (binding.productLists.onlineStatus != false) {
                        temperaturePanel.showLoading()
                    }
                }

                setLoading(true)
            }
        }

        // Every status presentation is rendered, but only a Success is also pushed into the
        // product lists.
        panelViewModel.panelStatus.observe(
            viewLifecycleOwner
        ) { presentation: PanelStatusPresentation ->
            renderStatus(presentation)

            if (presentation is PanelStatusPresentation.Success) {
                binding.productLists.setStatus(presentation.panelStatus)
            }
        }
    }

    /**
     * Does nothing once detached. Error shows the API error and ends loading. On Success an
     * ArmCommand with a non-null status is rendered at once from a locally built PanelStatus;
     * annex, lock and other commands instead trigger fetchPanel(true). Open lists reload after
     * either success path.
     */
    fun handleArmResult(result: ChangeStatusResult, command: CodeCommand) {
        if (context == null) return

        when (result) {
            is ChangeStatusResult.Error -> {
                showApiError(result.apiError)
                setLoading(false)
            }

            is ChangeStatusResult.Success -> {
                val status = (command as? ArmCommand)?.status

                if (status != null) {
                    val presentation = panelViewModel.panelStatus.value
                    renderStatus(
                        PanelStatusPresentation.from(
                            ApiResult.Success(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).let { format -> PanelStatus(

                                statusTime = format.format(Calendar.getInstance().time),
                                status = status,

                                annexStatus = if (presentation is PanelStatusPresentation.Success) {
                                    // The annex state is carried over from the current status when
                                    // one exists, otherwise Unknown, because the command only
                                    // changes the main status.
                                    presentation.panelStatus.annexStatus
                                } else {
                                    ArmStatus.Unknown
                                }
                            ) }
                            )
                        )
                    )
                } else {
                    panelViewModel.fetchPanel(true)
                }

                binding.productLists.loadOpenLists()
            }
        }
    }

    fun showStatusText(resId: Int) {
        binding.panelStatusText.apply {
            text = getString(resId)
            show()
        }
    }

    fun renderStatus(result: PanelStatusPresentation) {
        // Anything other than a Success becomes Unknown, which maps to the Error icon; only
        // ArmedTotal, ArmedPartial and Disarmed get their own icons.
        val status = (result as? PanelStatusPresentation.Success)?.panelStatus?.status
            ?: ArmStatus.Unknown

        val armIcon = binding.alarmStatusIndicator

        val statusIcon = when (status) {
            ArmStatus.ArmedTotal -> AlarmStatusIcon.Status.Armed
            ArmStatus.ArmedPartial -> AlarmStatusIcon.Status.Partial
            ArmStatus.Disarmed -> AlarmStatusIcon.Status.Disarmed
            else -> AlarmStatusIcon.Status.Error
        }

        armIcon.setStatus(statusIcon)

        // An error shows its errorMessageId string; a success with Unknown status shows a fixed
        // string, any other status its labelResId.
        binding.panelStatusText.text = result.fold(
            { error -> getString(error.errorMessageId) },
            { success ->
                when (success.panelStatus.status) {
                    ArmStatus.Unknown -> translate(2131953320)
                    else -> translate(success.panelStatus.status.labelResId())
                }
            })

        // Empty for errors and Unknown. Otherwise: if statusTime is today, a prefix plus the time;
        // if it is neither today nor equal to dateFormatter.yesterday, formatSmart; the remaining
        // case, yesterday, uses another prefix plus the time.
        binding.panelStatusDate.text = result.fold(
            { "" },
            { success ->
                when (success.panelStatus.status) {
                    ArmStatus.Unknown -> ""
                    else -> {
                        val dateFormatter = DateFormatter()
                        val statusTime = success.panelStatus.statusTime
                        if (dateFormatter.isToday(statusTime)) {
                            translate(2131953406) + " " + DateFormatter.formatTime(statusTime)
                        } else if (!dateFormatter.isToday(statusTime) &&
                            DateFormatter.formatDate(DateFormatter.DateParser.parseTimestamp(statusTime)) != dateFormatter.yesterday
                        ) {
                            dateFormatter.formatSmart(statusTime)
                        } else {
                            translate(2131953591) + " " + DateFormatter.formatTime(statusTime)
                        }
                    }
                }
            })

        val panelStatus =
            result.fold(
                { null }, { success -> success.panelStatus }
            )

        // With no status all three flags are false, so the arm switch ends disabled and off.
        val areAnyComponentsArmed =
            panelStatus?.isTotalOrPartialArmed() ?: false

        val isAnnexArmed =
            panelStatus?.isAnnexArmed() ?: false

        val isActivated =
            panelStatus?.isActivated() ?: false

        binding.armButton.apply {
            this.isEnabled = isActivated
            setState(areAnyComponentsArmed)
            contentDescription =
                getString(if (areAnyComponentsArmed) R.string.arm else R.string.disarm)
        }

        // The annex switch and label description are only updated while the annex layout is
        // visible; a hidden annex keeps its previous state.
        if (binding.annexLayout.isVisible) {
            binding.armAnnexButton.apply {
                setState(isAnnexArmed)

                contentDescription = getString(
                    if (isAnnexArmed) R.string.arm_annex else R.string.disarm_annex
                )

                val buttonText =
                    getString(R.string.outdoor) + " " + getString(
                        if (isAnnexArmed) R.string.to_arm else R.string.to_disarm
                    )

                binding.annexLabel.setContentDescription(buttonText)
            }
        }
    }

    /**
     * true hides the status text, date, icon and arm button and shows the loader; false reverses
     * each. The annex label and switch follow only when the annex layout is not gone.
     */
    fun setLoading(show: Boolean) {
        binding.panelStatusText.setHidden(show)
        binding.panelStatusDate.setHidden(show)
        binding.alarmStatusIndicator.isVisible = !show
        binding.alarmStatusLoader.setVisible(show)
        binding.armButton.setHidden(show)

        if (!binding.annexLayout.isGone()) {
            binding.annexLabel.setHidden(show)
            binding.armAnnexButton.setHidden(show)
        }
    }

    override fun onScrollChanged() {
        // Pull-to-refresh works only at the exact top: scrollY 0 enables it, scrollY 1 or more
        // disables it.
        binding.swipeRefreshLayout.isEnabled = binding.scrollView.scrollY == 0
    }

    companion object {
        /**
         * The request key the child fragment manager listens on in onCreate.
         */
        private const val DIALOG_REQ_KEY = "arm.dialog.request.key"
    }
}
