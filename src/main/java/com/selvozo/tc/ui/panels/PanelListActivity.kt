/*
 * Shows the user's panels in three lists, owner, admin and user, and makes the tapped panel the
 * default. The view model drives the screen: its loading flag runs the pull-to-refresh spinner,
 * each panels emission rebuilds all three lists, and any defaultPanelResult emission closes the
 * activity. Taps reach onPanelSelected, which hides the lists and hands the panel id to the view
 * model off the main thread.
 */
package com.selvozo.tc.ui.panels

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import bindings.PanelListBinding
import com.selvozo.models.AccessGroup
import com.selvozo.models.PanelListItem
import com.selvozo.tc.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lists.setHeightToContent
import panellist.AdminItemClickListener
import panellist.OwnerItemClickListener
import panels.ui.HiltPanelListActivity
import panels.ui.PanelListAdapter
import panels.ui.PanelSelectionViewModel
import panellist.RefreshListener
import panellist.UserItemClickListener
import extensions.hide
import extensions.isVisible
import extensions.setVisible

/**
 * Activity that lists the panels the user has access to, grouped by access group
 */
@AndroidEntryPoint
class PanelListActivity : HiltPanelListActivity() {

    internal val viewModel: PanelSelectionViewModel by viewModels()

    /**
     * NONE skips locking, so the binding must only be read on the main thread; the same inflated
     * views are reused afterwards.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PanelListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = binding // Inflated before the superclass is created
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.refresh.setOnRefreshListener(RefreshListener(binding, this))

        binding.ownerList.setOnItemClickListener(OwnerItemClickListener(this))
        binding.adminList.setOnItemClickListener(AdminItemClickListener(this))
        binding.userList.setOnItemClickListener(UserItemClickListener(this))

        // A null value counts as not loading, since only true starts the spinner.
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading == true) {
                binding.refresh.isRefreshing = true
            } else {
                binding.refresh.isRefreshing = false
            }
        }

        viewModel.panels.observe(this, ::showPanels)
        // The emitted value is ignored, so a success and a failure both close the screen.
        viewModel.defaultPanelResult.observe(this) { finish() }
    }

    /**
     * Shows each panel in a list
     * @param panels list of [PanelListItem]'s to show
     */
    private fun showPanels(panels: List<PanelListItem>) {
        // A panel whose access group is none of these three appears in no list.
        val ownerPanels = panels.filter { it.accessGroup == AccessGroup.LEGAL_OWNER }
        val adminPanels = panels.filter { it.accessGroup == AccessGroup.ADMIN }
        val userPanels = panels.filter { it.accessGroup == AccessGroup.USER }

        // Visibility is set from scratch on every emission, so containers hidden by
        // onPanelSelected come back if a new list arrives.
        binding.ownerContainer.setVisible(ownerPanels.isNotEmpty())
        binding.adminContainer.setVisible(adminPanels.isNotEmpty())
        binding.userContainer.setVisible(userPanels.isNotEmpty())

        // A heading shows only when another group is also present; for example, two owner panels
        // and nothing else show the list with no owner heading.
        if (binding.ownerContainer.isVisible) {
            binding.ownerHeading.setVisible(adminPanels.isNotEmpty() || userPanels.isNotEmpty())
            val panelListAdapter = PanelListAdapter(this, ownerPanels, translationService)
            binding.ownerList.adapter = panelListAdapter
            binding.ownerList.setHeightToContent()
        }

        if (binding.adminContainer.isVisible) {
            binding.adminHeading.setVisible(userPanels.isNotEmpty() || ownerPanels.isNotEmpty())
            val panelListAdapter = PanelListAdapter(this, adminPanels, translationService)
            binding.adminList.adapter = panelListAdapter
            binding.adminList.setHeightToContent()
        }

        if (binding.userContainer.isVisible) {
            binding.userHeading.setVisible(adminPanels.isNotEmpty() || ownerPanels.isNotEmpty())
            val panelListAdapter = PanelListAdapter(this, userPanels, translationService)
            binding.userList.adapter = panelListAdapter
            binding.userList.setHeightToContent()
        }
    }

    /**
     * Called when the user selects a panel from the list.
     * Causes all lists to be hidden and sets the clicked panel as the default panel.
     */
    fun onPanelSelected(view: View) {
        // Views without a PanelListItem tag are ignored and the lists stay visible.
        val panel = view.tag as? PanelListItem ?: return

        binding.ownerContainer.hide()
        binding.adminContainer.hide()
        binding.userContainer.hide()

        // viewModelScope outlives a configuration change, so the call keeps running if the
        // activity is recreated.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.setDefaultPanel(panel.panelId)
        }
    }
}
