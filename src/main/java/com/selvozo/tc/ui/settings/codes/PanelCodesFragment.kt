/*
 * Shows a settings screen that lists panel user codes: permanent users always, and temporary users
 * in a second list only when the navigation argument asks for them. SettingsViewModel drives the
 * screen. onStart registers the scroll listener and requests the users, the loading LiveData hides
 * the content behind a loader, and the result LiveData either shows an API error or rebuilds the
 * lists and the add button. onPanelUserClick, used by the add button, sets a login checkpoint and
 * starts PIN validation with an intent for EditPanelCodeActivity. Pull-to-refresh is enabled only
 * while the scroll view is at its top.
 */
package com.selvozo.tc.ui.settings.codes

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.inject.BaseAccountActivity as BaseActivity
import app.inject.BaseFlowFragment
import codes.PanelCodesFragmentArgs
import codes.PanelUsersAdapter
import codes.PermanentUsersItemClickListener
import codes.TemporaryUsersItemClickListener
import com.selvozo.models.MainFragment
import com.selvozo.models.PanelUser
import com.selvozo.tc.R
import com.selvozo.tc.databinding.SettingsCodesBinding
import extensions.hide
import extensions.setVisible
import extensions.show
import viewbinding.viewBinding
import app.ui.listview.adjustHeight
import app.settings.ui.PanelUsersResult
import app.settings.ui.SettingsViewModel
import app.settings.ui.updatePanelUsers
import app.ui.toolbar.configure
import app.phone.input.SettingsClickListener

/**
 * The fragment is its own scroll listener, so the same instance can be added in onStart and
 * removed in onStop.
 */
class PanelCodesFragment : BaseFlowFragment(R.layout.settings_codes), ViewTreeObserver.OnScrollChangedListener {
    val viewModel by viewModels<SettingsViewModel>()
    val binding by viewBinding(SettingsCodesBinding::bind)
    /**
     * isTemporary decides whether the temporary section is shown and filled; codeLength is passed
     * on to the code editor.
     */
    private val args by navArgs<PanelCodesFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            titleBar.backButtonListener = View.OnClickListener { activity?.onBackPressed() }
            // In backport mode the title bar is configured and the fab gets a fixed tint.
            if (isBackportEnabled) {
                titleBar.configure()
                fab.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fab.context, 2131034158))
            }

            // The 24-hour add button exists only outside backport mode.
            if (isBackportEnabled) add24h.hide() else add24h.show()

            // A pull only requests the users again; the spinner is cleared at once because
            // codesLoader, driven by panelUsersLoadingLive, shows the progress.
            swipeRefresh.setOnRefreshListener {
                viewModel.updatePanelUsers()
                swipeRefresh.isRefreshing = false
            }

            // Button listeners
            addUserButton.setOnClickListener { onPanelUserClick(it) }
            // The add button has no PanelUser tag, so its handler opens the code form for a new
            // main code; the 24-hour add validates the PIN and opens it for a new 24-hour code.
            add24h.setOnClickListener(SettingsClickListener(this@PanelCodesFragment, 4))

            panelUsers.onItemClickListener = PermanentUsersItemClickListener(this@PanelCodesFragment)
            temporaryList.onItemClickListener = TemporaryUsersItemClickListener(this@PanelCodesFragment)

            // Only true changes the views. Nothing is undone on false, so the result observer
            // below must hide the loader and show the content again.
            viewModel.panelUsersLoadingLive.observe(viewLifecycleOwner) { showLoader ->
                when (showLoader) {
                    true -> {
                        codesLoader.show()
                        scrollSettingsCodes.hide()
                        fab.hide()
                        fabMenu.hide()
                    }
                    false -> Unit
                }
            }


            viewModel.panelUsersResultState.observe(viewLifecycleOwner) { panelUsersResult ->
                when (panelUsersResult) {
                    is PanelUsersResult.Error -> {
                        // The fab stays hidden after an error, because only the Success branch
                        // shows it.
                        codesLoader.hide()
                        scrollSettingsCodes.show()
                        showApiError(panelUsersResult.apiError)
                    }
                    is PanelUsersResult.Success -> {
                        val loadedUsers = panelUsersResult.panelUsers
                        // The adapters and the dialog need a BaseActivity. If the host is not one,
                        // nothing is updated and the loader stays visible.
                        with(this@PanelCodesFragment) {
                            with(binding) {
                                (activity as? BaseActivity)?.let { baseActivity ->
                                    codesLoader.hide()

                                    val permanentUserList = loadedUsers.users
                                    fab.show()
                                    // With no free slot, the fab is re-tinted and opens the limit
                                    // dialog instead of the menu. Otherwise each tap toggles
                                    // fabMenu: if it is visible it hides, if not it shows.
                                    if (!loadedUsers.hasAvailableSlots) {
                                        ViewCompat.setBackgroundTintList(
                                            fab,
                                            ContextCompat.getColorStateList(baseActivity, 2131034161)
                                        )
                                        fab.setOnClickListener { showCodeLimitDialog(baseActivity) }
                                    } else fab.setOnClickListener {
                                        binding.fabMenu.setVisible(binding.fabMenu.visibility != View.VISIBLE)
                                    }

                                    // All three temporary-section views follow the same argument,
                                    // so they appear or hide together.
                                    temporaryHeading.setVisible(args.isTemporary)
                                    temporaryInfo.setVisible(args.isTemporary)
                                    temporaryList.setVisible(args.isTemporary)
                                    scrollSettingsCodes.show()

                                    if (args.isTemporary) {
                                        // Both sections are filtered from the same users list. A
                                        // user with neither flag appears in no list, and one with
                                        // both flags appears in both.
                                        val user =
                                            permanentUserList.filter { it.isTemporary }
                                        val panelUsersAdapter = PanelUsersAdapter(
                                            baseActivity,
                                            user,
                                            translationService
                                        )
                                        temporaryList.adapter = panelUsersAdapter
                                        // adjustHeight runs after the adapter is set, so it works
                                        // with the new rows.
                                        temporaryList.adjustHeight()
                                    }

                                    val permanents: List<PanelUser> =
                                        permanentUserList.filter { it.isPermanent }
                                    val panelUsersAdapter = PanelUsersAdapter(
                                        baseActivity,
                                        permanents,
                                        translationService
                                    )
                                    panelUsers.adapter = panelUsersAdapter
                                    panelUsers.adjustHeight()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        binding.scrollSettingsCodes.viewTreeObserver.addOnScrollChangedListener(this)
        // The users are requested on every start, so coming back from another screen reloads the
        // lists.
        viewModel.updatePanelUsers()
    }

    override fun onStop() {
        super.onStop()
        binding.scrollSettingsCodes.viewTreeObserver.removeOnScrollChangedListener(this)
    }

    /**
     * For example, at scrollY 0 a pull refreshes; at scrollY 120 refresh is disabled, so a
     * downward drag scrolls the content instead.
     */
    override fun onScrollChanged() {
        with(binding) {
            // Disable refreshing when scrolling downward
            swipeRefresh.isEnabled = scrollSettingsCodes.scrollY == 0
        }
    }

    /**
     * User Code Actions
     */

    //region
    fun onPanelUserClick(view: View) {
        (activity as? BaseActivity)?.let { baseActivity ->
            // A row's tag is its PanelUser; without one (the add button) no "user" extra is sent.
            (view.tag as? PanelUser).let { panelUser ->
                val codeLength = args.codeLength
                // The checkpoint is set first, so it is in place before startPinValidation runs.
                viewModel.login.setCheckpoint(baseActivity, MainFragment.Settings, 2131953462)
                // The "user" extra is added only for a tagged view. The code length is always
                // added under the panel_code_length key.
                baseActivity.startPinValidation(
                    Intent(baseActivity, EditPanelCodeActivity::class.java)
                        .apply { if (panelUser != null) putExtra("user", panelUser) }
                        .putExtra("com.selvozo.intent.extra.panel_code_length", codeLength)
                )
            }
        }
    }

    //endregion

    private fun showCodeLimitDialog(activity: BaseActivity) = activity.alert {
        // Both texts are looked up with translate, and the OK button runs an empty action.
        body = translate(SETINGZ_CODE_TOO_MANY_DESC.key)
        title = translate(SETINGZ_CODE_TOO_MANY.key)
        okButton { }
    }.show()
}
