/*
 * Shows the inbox as a list in which each row gets a date label and an icon background chosen from
 * its selected and highlighted flags. Tapping a row adds its id to the view model's read ids, then
 * navigates to the content screen with the id, subject and template id. The view setup binds the
 * view model and links the refresh spinner to `isLoading`. It also replaces the adapter's rows on
 * each successful `messages` result and ignores other results. The adapter lives as long as the
 * fragment, so it is detached from the list when the view is destroyed.
 */
package com.selvozo.crow.home.inbox

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import result.ApiResult
import app.datetime.DateFormatter
import app.inbox.CrowInboxItemModel
import app.inbox.CrowInboxViewModel
import app.inbox.HiltInboxFragment
import app.inbox.InboxRefreshListener
import app.session.RealTranslationService
import app.ui3.ItemSpacingDecoration
import viewbinding.viewBinding
import com.selvozo.crow.R
import app.databinding3.ContactGroupListBinding
import app.databinding3.ItemBindingBase2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.binding.BindingRecyclerAdapter

@AndroidEntryPoint
class CrowInboxFragment : HiltInboxFragment(R.layout.fragment_inbox_crow) {

    private val binding by viewBinding(ContactGroupListBinding::bind)

    val viewModel: CrowInboxViewModel by viewModels()

    @Inject lateinit var translationService: RealTranslationService

    private val dateFormatter = DateFormatter()

    /**
     * Built once per fragment with no rows; the `messages` observer fills it. The bind block
     * receives each item together with its selected and highlighted flags.
     */
    private val messageAdapter =
        BindingRecyclerAdapter<CrowInboxItemModel, ItemBindingBase2>(
            R.layout.inbox_item,
            emptyList()
        ) { item, isSelected, isHighlighted ->
            setState(item)
            val createdDate = item.createdDate
            // dateTime format items
            val today = dateFormatter.isToday(createdDate)
            val zonedDateTime = DateFormatter.DateParser.parseTimestamp(createdDate)
            // The label is `yesterday` when the formatted date of the parsed timestamp equals the
            // formatter's `yesterday` value. The `today` check runs first, so same-day items
            // always show only a time.
            val yesterday = DateFormatter.formatDate(zonedDateTime) == dateFormatter.yesterday
            subtitleView.text = when {
                today -> DateFormatter.formatTime(createdDate)
                yesterday -> translationService.resolveString(R.string.yesterday)
                else -> dateFormatter.formatWithPattern(createdDate, "MMM dd")
            }
            // icon background
            iconView.background = ContextCompat.getDrawable(
                requireContext(),
                when {
                    // Selected wins over highlighted, so a row that is both gets the red circle.
                    isSelected -> R.drawable.circle_red
                    isHighlighted -> R.drawable.circle_blue_stroke
                    else -> R.drawable.circle_blue
                }
            )
        }.apply {
            itemClickListener = object : BindingRecyclerAdapter.ItemClickListener<CrowInboxItemModel> {
                override fun onItemClick(item: CrowInboxItemModel) {
                    // mark the message as read locally
                    viewModel.readIdsState.value = viewModel.readIdsState.value + item.id
                    // navigate
                    val title = item.subject ?: ""
                    val templateId = item.templateId
                    // A null subject is sent as an empty title. The destination reads these keys
                    // by name, so renaming one here breaks the content screen.
                    val bundle = Bundle()
                    bundle.putString("messageId", item.id)
                    bundle.putString("title", title)
                    bundle.putInt("templateId", templateId)
                    findNavController().navigate(R.id.action_inboxFragment_to_notificationContentFragment2, bundle, null)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
            // refresh control
            refreshLayout.setOnRefreshListener(InboxRefreshListener(this@CrowInboxFragment))
            // The spinner follows the view model rather than the gesture, so it stops only when
            // loading ends.
            viewModel.isLoading.observe(viewLifecycleOwner) { isLoading -> refreshLayout.isRefreshing = isLoading }
            // recycler view list
            groupList.adapter = messageAdapter
            // The decoration is added to the new list each time a view is created.
            groupList.addItemDecoration(ItemSpacingDecoration(groupList.resources, R.dimen.recycler_spacing_md))
            // update list
            viewModel.messages.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        // Copies five fields of each result entry into a row model.
                        val items = result.value.map { CrowInboxItemModel(it.id, it.subject, it.isRead, it.templateId, it.createdDate) }
                        messageAdapter.items = items
                        // Every row is redrawn, which re-runs the date and icon choice for all
                        // items.
                        messageAdapter.notifyDataSetChanged()
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detached before `super`, while the binding still points at this view's list.
        binding.groupList.adapter = null
        super.onDestroyView()
    }
}
