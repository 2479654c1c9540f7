/*
 * Shows one inbox message. It builds a MessageViewModel from the navigation arguments through
 * MessageViewModelFactory, binds it to the layout, and sets up the toolbar, avatar and attachment
 * list. Observers then push the message's paragraphs into the list adapter and copy the view
 * model's refreshing flag onto the swipe-refresh indicator. Both observers are tied to the view
 * lifecycle, so they stop when the view is destroyed.
 */
package com.selvozo.crow.home.inbox.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import viewbinding.viewBinding
import app.crow.message.BaseMessageFragment
import app.crow.message.MessageFragmentArgs
import app.crow.message.MessageListAdapter
import com.selvozo.crow.R
import app.databinding3.InboxMessageBinding
import javax.inject.Inject

class CrowMessageFragment : BaseMessageFragment(R.layout.crow_message_fragment) {

    @Inject
    lateinit var messageViewModelFactory: MessageViewModel.Factory

    private val binding by viewBinding(InboxMessageBinding::bind)
    private val args by navArgs<MessageFragmentArgs>()
    /**
     * Created lazily on first access. The title argument fills the factory's threadId slot and
     * templateId fills position, and the factory forwards them as the title key and the template
     * id.
     */
    private val viewModel by viewModels<MessageViewModel> {
        MessageViewModelFactory(
            messageViewModelFactory, args.messageId,
            args.title, args.templateId
        )
    }
    private val adapter = MessageListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        findNavController().apply {
            val title = binding.toolbar
            val drawerLayout = null
            // Only the graph's start destination counts as top level, so every other destination
            // gets a navigation icon; the null drawer means no drawer toggle.
            val appBarConfiguration = AppBarConfiguration(setOf(graph.findStartDestination().id), drawerLayout)
            title.setupWithNavController(this, appBarConfiguration)
            // Set after setupWithNavController so the close icon replaces the icon that call
            // applies for the current destination.
            title.setNavigationIcon(R.drawable.ic_close)
            title.title = currentBackStackEntry?.let { it.destination.fillInLabel(requireContext(), it.arguments) } ?: ""
        }

        // Template id 1 picks the primary avatar; any other value, for example 0 or 2, picks the
        // secondary one.
        val avatar = if (args.templateId == 1) R.drawable.ic_avatar_primary else R.drawable.ic_avatar_secondary
        binding.avatarImage.setImageResource(avatar)

        val attachmentsList = binding.attachmentsList
        val layoutManager = attachmentsList.run { object : LinearLayoutManager(context) {} }
        attachmentsList.apply {
            this.layoutManager = layoutManager
            adapter = this@CrowMessageFragment.adapter
        }

        binding.actionButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // A null message or body, such as after a non-success result, becomes an empty list, which
        // clears the adapter.
        viewModel.message.observe(viewLifecycleOwner) { message ->
            adapter.items = message?.body?.paragraphs.orEmpty()
            adapter.notifyDataSetChanged()
        }
        viewModel.refreshing.observe(viewLifecycleOwner) { isRefreshing ->
            binding.swipeRefresh.isRefreshing = isRefreshing
        }
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
