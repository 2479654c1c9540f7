/*
 * Shows the account's app users in three lists, one each for legal owners, admins and users, and
 * opens a details screen to view a user or add an admin or user. Every resume asks the view model
 * to reload the users, and the fragment reacts through LiveData observers for loading, users and
 * errors set up in onViewCreated. While loading, every container and the add controls are hidden.
 * The users observer then shows only the groups that have members. Picking a user or a group
 * starts UserDetailsActivity with one intent extra.
 */
package com.selvozo.tc.ui.settings.users

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.inject.BaseAccountActivity
import app.settings.ui.SettingsViewModel
import app.ui.listview.adjustHeight
import app.ui.toolbar.configure
import app.ui.users.AppUsersBaseFragment
import app.ui.users.AppUsersViewModel
import app.ui.users.PanelApi
import extensions.hide
import extensions.isVisible
import extensions.setVisible
import extensions.show
import viewbinding.viewBinding
import com.selvozo.models.AccessGroup
import com.selvozo.models.AppUser
import com.selvozo.models.util.Json
import com.selvozo.tc.R
import com.selvozo.tc.databinding.SettingsUsersBinding
import kotlinx.coroutines.launch

class AppUsersFragment : AppUsersBaseFragment(R.layout.settings_users) {

    private val binding: SettingsUsersBinding by viewBinding(SettingsUsersBinding::bind)

    /**
     * Scoped to this fragment, so the user list lives as long as this screen does.
     */
    private val viewModel: AppUsersViewModel by viewModels()
    /**
     * Scoped to the host activity, so it is shared with other fragments in that activity.
     */
    private val sharedViewModel: SettingsViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, not only on first creation, so the lists are refreshed on
        // return from UserDetailsActivity.
        viewModel.viewModelScope.launch {
            viewModel.getAppUsers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.backButtonListener = View.OnClickListener { requireActivity().finish() }

        // The add button starts hidden behind the loading state and is shown only by the users
        // observer.
        binding.addButton.let {
            if (isBackportEnabled) {
                binding.titleBar.configure()
                it.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(it.context, R.color.white))
            }
            // Toggles the menu that holds the add-admin and add-user buttons.
            it.setOnClickListener { _ ->
                binding.fabMenu.setVisible(!binding.fabMenu.isVisible)
            }
        }

        binding.ownerList.setOnItemClickListener { _, itemView, _, _ ->
            onUserClick(itemView)
        }
        binding.adminList.setOnItemClickListener { _, itemView, _, _ ->
            onUserClick(itemView)
        }
        binding.userList.setOnItemClickListener { _, itemView, _, _ ->
            onUserClick(itemView)
        }

        binding.addAdminButton.setOnClickListener {
            onAccessGroupClick(AccessGroup.ADMIN)
        }

        binding.addUserButton.setOnClickListener {
            onAccessGroupClick(AccessGroup.USER)
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.usersLoader.run {
                // Loading hides the containers, but finishing does not show them again. The users
                // observer decides which containers become visible.
                if (loading) {
                    binding.run {
                        ownerContainer.hide()
                        adminContainer.hide()
                        userContainer.hide()
                        addButton.hide()
                        fabMenu.hide()
                    }
                    show()
                }
                else hide()
            }
        }

        viewModel.users.observe(viewLifecycleOwner) { users ->
            context?.let { ctx ->
                users.firstOrNull { it.appUserId == login.personId }?.let {
                    // Only a legal owner or administrator gets the add button. If the signed-in
                    // person is missing from the list, it stays hidden.
                    if (it.isLegalOwner || it.isAdministrator) {
                        binding.addButton.show()
                    }
                }

            val ownersList: List<AppUser?> = users.filter { it.accessGroup == AccessGroup.LEGAL_OWNER }
            val adminList: List<AppUser?> = users.filter { it.accessGroup == AccessGroup.ADMIN }
            val userList: List<AppUser?> = users.filter { it.accessGroup == AccessGroup.USER }

            binding.ownerContainer.setVisible(ownersList.isNotEmpty())
            binding.adminContainer.setVisible(adminList.isNotEmpty())
            binding.userContainer.setVisible(userList.isNotEmpty())

            // A heading is shown only when at least one other group is also present. For example,
            // if only owners exist, the owner list is shown without its heading.
            if (binding.ownerContainer.isVisible) {
                binding.ownerHeading.setVisible(userList.isNotEmpty() || adminList.isNotEmpty())
                binding.ownerList.adapter = PanelApi(ctx as FragmentContextWrapper, ownersList, translationService)
                // Called after the adapter is replaced, so it works from the new items.
                binding.ownerList.adjustHeight()
            }
            if (binding.adminContainer.isVisible) {
                binding.adminHeading.setVisible(userList.isNotEmpty() || ownersList.isNotEmpty())
                binding.adminList.adapter = PanelApi(ctx as FragmentContextWrapper, adminList, translationService)
                binding.adminList.adjustHeight()
            }
            if (binding.userContainer.isVisible) {
                binding.userHeading.setVisible(adminList.isNotEmpty() || ownersList.isNotEmpty())
                binding.userList.adapter = PanelApi(ctx as FragmentContextWrapper, userList, translationService)
                binding.userList.adjustHeight()
            }
        }
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            showApiError(error)
        }
    }

    // Opens the details of the user stored as the tag of the clicked list item.
    fun onUserClick(view: View) {
        val activity = activity ?: return
        // The tag is cast as nullable, so an item with no tag does nothing.
        val user = view.tag as AppUser?
        if (user != null) {
            val intent = Intent(activity, UserDetailsActivity::class.java)
                .putExtra("APP_USER_ID", Json.serialize(user))
            startActivity(intent)
            // Passing 0 for both animations opens the details screen without a transition
            // animation.
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Does nothing unless the host is a BaseAccountActivity. The chosen group travels as the
     * "ACCESS_GROUP_ID" extra, and the intent is handed to startPinValidation rather than started
     * directly.
     */
    fun onAccessGroupClick(item: AccessGroup) {
        (activity as? BaseAccountActivity)?.let {
            startPinValidation(
                Intent(it, UserDetailsActivity::class.java).putExtra("ACCESS_GROUP_ID", item)
            )
        }
    }
}
