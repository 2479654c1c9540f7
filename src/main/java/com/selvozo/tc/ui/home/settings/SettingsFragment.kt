/*
 * Builds the settings screen from the panel held by an activity-scoped PanelViewModel, and
 * rebuilds its lists of PanelUserItem rows each time the panel LiveData emits. Each row carries
 * its own onClick, so the list click listeners only look up the tapped item and run it. The
 * actions themselves go through the inherited presenter, which receives the panel before any row
 * is built. Whether a title bar is shown decides the layout: with a title bar only the user
 * section is filled, and the system and device sections are left untouched. The fragment also
 * listens to scrolling between onResume and onPause to swap the header background.
 */
package com.selvozo.tc.ui.home.settings

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import app.inject.BaseAccountActivity
import com.selvozo.models.MainFragment
import com.selvozo.models.VideoStatus
import com.selvozo.tc.R
import com.selvozo.tc.databinding.SettingsBinding
import extensions.hide
import extensions.show
import viewbinding.viewBinding
import insets.applySystemBarInsets
import lists.setHeightToContent
import services.AppService
import settings.BaseSettingsFragment
import app.settings.actions.PanelUserAdapter
import app.settings.actions.PanelUserItem
import viewmodels.PanelViewModel

class SettingsFragment : BaseSettingsFragment(R.layout.settings), ViewTreeObserver.OnScrollChangedListener {

    lateinit var appService: AppService

    private val binding by viewBinding(SettingsBinding::bind)

    private val viewModel: PanelViewModel by activityViewModels()

    /**
     * Holds the Wi-Fi serial of the last panel handled in the no-title-bar branch. Only that
     * branch assigns it, so with a title bar it keeps its previous value, starting from empty.
     */
    var serialNumber: String = ""

    override fun onResume() {
        super.onResume()
        // The listener is added here and removed in onPause, so onScrollChanged only fires while
        // the fragment is resumed. Without the matching removal the listener would stay registered
        // on the view tree observer.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the fragment has no activity it returns before any setup, so no list, click
        // listener or observer is wired.
        if (activity == null) {
            return
        }
        // hasTitleBar picks between a title bar, whose back button finishes the activity, and the
        // plain title. It is checked again below to drop the contact persons row and to skip the
        // whole system and device block.
        if (hasTitleBar()) {
            binding.titleBar.show()
            binding.titleBar.applySystemBarInsets()
            binding.titleBar.backButtonListener = View.OnClickListener {
                activity?.finish()
            }
            binding.title.hide()
        } else {
            binding.titleBar.hide()
            binding.title.show()
        }

        // All three lists follow the same pattern. The adapter item at the tapped position is cast
        // to PanelUserItem and its own onClick runs, so each adapter must hold only PanelUserItem
        // rows.
        binding.deviceSettingsList.setOnItemClickListener { _, _, position, _ ->
            (binding.deviceSettingsList.adapter.getItem(position) as PanelUserItem).onClick()
        }
        binding.systemSettingsList.setOnItemClickListener { _, _, position, _ ->
            (binding.systemSettingsList.adapter.getItem(position) as PanelUserItem).onClick()
        }
        binding.userSettingsList.setOnItemClickListener { _, _, position, _ ->
            (binding.userSettingsList.adapter.getItem(position) as PanelUserItem).onClick()
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // A null value posted to error fails at the !! instead of reaching showError.
            showError(it!!)
        }
        viewModel.panel.observe(viewLifecycleOwner) {
            val panel = it!!
            // The presenter is given the panel before the rows are built, so row actions that call
            // it work on this emission's panel.
            presenter.panel = panel
            // Everything below needs a BaseAccountActivity for the adapters and presenter calls.
            // With any other activity the panel is still stored on the presenter, but no list is
            // rebuilt.
            val ac = activity as? BaseAccountActivity ?: return@observe

            val hasInterviewDone = panel.interviewDisplayStatus

            // Fills the user section in this order: panel users, contact persons, app user. For
            // example, a panel with only appUserSettings access gives one row, and the section is
            // shown.
            val secondList = mutableListOf<PanelUserItem>()
            if (panel.supportsPanelUsers && panel.hasAccessTo.panelUsers) {
                secondList.add(PanelUserItem(R.string.manage_panel_users, onClick = {
                    if (panel.supportsManagingRoles == true) {
                        presenter.onManagePanelUserRoles()
                    } else {
                        presenter.onAddUserClick()
                    }
                }))
            }

            // Contact persons needs all three conditions: the interview status, access to contact
            // persons, and no title bar.
            if (hasInterviewDone && panel.hasAccessTo.contactPersons && !hasTitleBar()) {
                secondList.add(PanelUserItem(R.string.title_contact_persons, onClick = {
                    presenter.navigateTo(SettingsPage.ContactPersons)
                }))
            }

            if (panel.hasAccessTo.appUserSettings) {
                secondList.add(PanelUserItem(R.string.choose_app_user, onClick = {
                    presenter.navigateTo(SettingsPage.AppUsers)
                }))
            }

            // When the list is empty, the section is hidden.
            if (secondList.isNotEmpty()) {
                binding.userSettingsList.run {
                    adapter =
                        PanelUserAdapter(ac, secondList, resources = this@SettingsFragment.callback)
                    // Runs after the adapter is assigned, so it acts on the list that already
                    // holds its new rows.
                    setHeightToContent()
                }
                binding.userSettings.show()
            } else {
                binding.userSettings.hide()
            }

            // The system and device sections are only touched without a title bar. With one, they
            // are neither refilled, shown nor hidden here.
            if (!hasTitleBar()) {
                // Panel settings, notifications and logout are always added, so this list is never
                // empty and the section is shown without a check. Up to four optional rows follow.
                val thirdList = mutableListOf<PanelUserItem>()
                thirdList.add(PanelUserItem(R.string.panel_settings, onClick = {
                    presenter.navigateTo(SettingsPage.PanelSettings)
                }))
                thirdList.add(PanelUserItem(R.string.notifications_page_title, onClick = {
                    presenter.navigateTo(SettingsPage.Notifications)
                }))
                thirdList.add(PanelUserItem(R.string.toolbar_logout, onClick = {
                    presenter.logout(ac)
                }))

                // Security question and fire directions each need the interview status and their
                // own access flag.
                if (hasInterviewDone) {
                    if (panel.hasAccessTo.securityQuestion) {
                        thirdList.add(PanelUserItem(R.string.title_security_question, onClick = {
                            presenter.navigateTo(SettingsPage.SecurityQuestion)
                        }))
                    }
                    if (panel.hasAccessTo.directions) {
                        thirdList.add(PanelUserItem(R.string.manage_fire_directions, onClick = {
                            presenter.manageFireDirections(ac)
                        }))
                    }
                }
                if (panel.displayWizard) {
                    thirdList.add(PanelUserItem(R.string.title_wizard_intro, onClick = {
                        presenter.showPanelDialog(ac, panel)
                    }))
                }
                val login = this@SettingsFragment.login
                // The video consent row needs all three conditions: video Installed, the login
                // flag, and a panel that is not legacy.
                if (panel.video == VideoStatus.Installed && login.isArcDalsaTroEnabled() && !panel.isLegacy) {
                    thirdList.add(PanelUserItem(R.string.wallout_video_consent_title, onClick = {
                        presenter.navigateTo(SettingsPage.DalsaTro)
                    }))
                }
                binding.systemSettingsList.run {
                    adapter = PanelUserAdapter(ac, thirdList, callback)
                    setHeightToContent()
                }
                binding.systemSettings.show()

                val forthList = mutableListOf<PanelUserItem>()
                if(panel.hasAccessTo.lockSettings && panel.hasLocks()){
                    forthList.add(
                        PanelUserItem(
                            R.string.manage_locks_settings,
                            onClick = {
                                presenter.navigateTo(SettingsPage.LockWizardSettings)
                            })
                    )
                }
                if (panel.hasAccessTo.smartplugSettings && panel.hasPlugs()) {
                    forthList.add(PanelUserItem(R.string.evdavo, onClick = { presenter.navigateTo(SettingsPage.Smartplugs) }))
                }
                // A missing wifi block or serial becomes an empty string, which fails the
                // isNotBlank check below just as a blank serial would.
                val wifiSerial = panel.wifi?.serial ?: ""
                serialNumber = wifiSerial

                if (panel.hasAccessTo.wifi && serialNumber.isNotBlank()) {
                    // The checkpoint is set on every panel emission that has Wi-Fi access and a
                    // serial, before the Wi-Fi row is added.
                    this@SettingsFragment.login.setCheckpoint(
                        ac,
                        MainFragment.Settings,
                        R.string.wifi_settings
                    )
                    forthList.add(
                        PanelUserItem(
                            R.string.wifi_settings,
                            onClick = {
                                presenter.navigateTo(SettingsPage.Wifi)
                            })
                    )
                }
                // Unlike the system list, this one can be empty, for example with no locks, no
                // plugs and no Wi-Fi serial. In that case the device section is hidden.
                if(forthList.isNotEmpty()){
                    binding.deviceSettingsList.run {
                        adapter = PanelUserAdapter(ac, forthList, callback)
                        setHeightToContent()
                    }
                    binding.deviceSettings.show()
                }else{
                    binding.deviceSettings.hide()
                }
            }
        }
    }

    override fun onScrollChanged() {
        // A scrollY of 0 means the view is at its very top. For example, scrollY 0 gives the dark
        // color, while scrollY 1 switches to the background_more_top drawable.
        val top = binding.scrollView.scrollY == 0
        binding.frameLayout.setBackgroundResource(if (top) R.color.dark else R.drawable.background_more_top)
    }
}
