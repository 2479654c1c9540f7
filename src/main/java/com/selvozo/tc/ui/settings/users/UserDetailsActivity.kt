/*
 * Shows a form for inviting a new user or, when given an existing user, a read-only view of that
 * user with delete and resend-invite actions. onResume picks the mode from the intent: an
 * ACCESS_GROUP_ID extra sets the group for a new invite. An APP_USER_ID extra carries the user as
 * JSON, fills and locks the inputs and hides the invite controls. onCreate wires the invite
 * button, which acts only once the panel-status flow has marked the panel as modifiable, and a
 * contact-picker entry whose result fills the inputs in onActivityResult.
 */
package com.selvozo.tc.ui.settings.users

import app.inject.InjectableActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.selvozo.models.AccessGroup
import com.selvozo.models.AppUser
import com.selvozo.models.util.Json
import com.selvozo.tc.R
import com.selvozo.tc.databinding.SettingsUsersDetailsBinding
import contacts.ContactPicker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import permission.isGranted
import permission.isLocationEnabled
import result.ApiResult
import app.ui.users.AppUsersViewModel
import extensions.hide
import extensions.show

@AndroidEntryPoint
class UserDetailsActivity : InjectableActivity(R.string.add_user, 11) {

    private val viewModel by viewModels<AppUsersViewModel>()
    /**
     * Starts false, so the invite button does nothing until panelStatusFlow has emitted at least
     * once; only the flow collector in onCreate writes it.
     */
    private var panelModifiable = false
    /**
     * Inflated on first access with no locking, which is fine because it is only touched on the
     * main thread; onCreate is the first to use it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SettingsUsersDetailsBinding.inflate(layoutInflater)
    }
    /**
     * Defaults to USER for a new invite when no ACCESS_GROUP_ID extra is given, and is passed
     * unchanged to inviteUser.
     */
    private var accessGroup = AccessGroup.USER

    /**
     * Shows the view only when visibility is requested and isLocationEnabled() is true; for
     * example, true with location off still hides it.
     */
    fun setPermissionVisibility(shouldBeVisible: Boolean) {
        if (shouldBeVisible && isLocationEnabled())
            binding.permissionView.show()
        else
            binding.permissionView.hide()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the extras are read again and the inputs are refilled each
        // time; if both extras are present, ACCESS_GROUP_ID wins.
        if (intent.hasExtra("ACCESS_GROUP_ID")) {
            // The cast requires the extra to be an AccessGroup; any other value, including null,
            // throws.
            accessGroup = intent.getSerializableExtra("ACCESS_GROUP_ID") as AccessGroup
            setToolbarTitle(
                    if (accessGroup == AccessGroup.ADMIN)
                        R.string.add_admin
                    else
                        R.string.add_user
            )
        } else if (intent.hasExtra("APP_USER_ID")) {
            // orEmpty turns a missing extra into an empty string so deserialize always receives a
            // String; a null result closes the screen.
            val jsonAppUserId = intent.getStringExtra("APP_USER_ID").orEmpty()
            val appUser = Json.deserialize(jsonAppUserId, AppUser::class.java)
            // finish() does not return early, so the else branch is what keeps the rest from
            // running for a null user.
            if (appUser == null) finish()
            else {
                setToolbarTitle(
                        if (appUser.accessGroup == AccessGroup.ADMIN)
                            R.string.admin_details
                        else
                            R.string.user_details
                )

                // An existing user's name and phone are shown but locked, and the invite controls
                // below are hidden.
                binding.input1.setText(appUser.firstName)
                binding.input1.isEnabled = false
                binding.input2.setText(appUser.lastName)
                binding.input2.isEnabled = false
                binding.input3.setText(appUser.phoneNumber)
                binding.input3.isEnabled = false

                binding.bottom.hide()
                binding.infoText2.hide()

                // Delete is offered only for someone who is neither the legal owner nor the
                // logged-in person (login.personId).
                if (!appUser.isLegalOwner && appUser.appUserId != login.personId) {
                    binding.deleteButton.show()
                    binding.deleteButton.setOnClickListener {
                        viewModel.deleteUser(appUser)
                    }
                }
                if (appUser.isInvite) {
                    binding.resendInviteButton.show()
                    binding.resendInviteButton.setOnClickListener {
                        viewModel.resendInvite(appUser)
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK and non-null data is parsed; the contact's names and
        // phone then overwrite the three inputs.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == 1 &&
                data != null
        ) {
            ContactPicker.parseResult(this, data).let {
                binding.input1.setText(it.firstName)
                binding.input2.setText(it.lastName)
                binding.input3.setText(it.phone)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated before super.onCreate runs
        with(binding) {
            // super.onCreate runs inside the with block, so the binding has already been inflated
            // when the base class sets up.
            super.onCreate(savedInstanceState)
            setContentView(root)

            // region Listeners
            button.setOnClickListener {
                // When the panel is not modifiable, the click is ignored with no feedback.
                if (panelModifiable) {
                    viewModel.inviteUser(
                            input1.text.toString(),
                            input2.text.toString(),
                            input3.text.toString(),
                            accessGroup
                    )
                }
            }
            permissionView.setOnClickListener {
                ContactPicker.launch(this@UserDetailsActivity, null)
            }
            // endregion

            setPermissionVisibility(true)

            // The loader and the scroll view are always toggled in opposite directions, so only
            // one of them is visible.
            viewModel.loadingLive.observe(this@UserDetailsActivity) { visible ->
                if (visible) {
                    userSettingsLoader.show()
                    settingsUsersDetailsScrollView.hide()
                } else {
                    userSettingsLoader.hide()
                    settingsUsersDetailsScrollView.show()
                }
            }
            viewModel.errorLive.observe(this@UserDetailsActivity) { error ->
                showApiError(error)
            }
            viewModel.panelStatusFlow
                    .onEach { value ->
                        val panelStatus = when (value) {
                            is ApiResult.Success -> value.value
                            is ApiResult.Failure -> null
                        }
                        // A failed status counts as not armed, and when panelLive has no value yet
                        // the panel counts as modifiable. For example, with no panel loaded the
                        // result is true; with a panel and an armed status, canModifyPanel(true)
                        // decides.
                        panelModifiable = viewModel
                                .panelLive
                                .value
                                ?.canModifyPanel(panelStatus?.isTotalOrPartialArmed() ?: false)
                                ?: true
                    }
                    .launchIn(lifecycleScope)
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Unlike setPermissionVisibility, this shows the entry based on location state alone, then
        // opens the picker if the permission check passes.
        if (requestCode == 2) {
            if (isLocationEnabled())
                binding.permissionView.show()
            else
                binding.permissionView.hide()
            if (permissions isGranted grantResults)
                ContactPicker.launch(this, null)
        }
    }
}
