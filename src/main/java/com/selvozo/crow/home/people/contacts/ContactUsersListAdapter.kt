/*
 * Shows the contact groups as a RecyclerView list. submitData fills items with one header per
 * group, followed either by the group's contacts (plus a limit-reached footer when the limit is
 * reached) or by a single empty placeholder. getItemViewType maps each DataItem kind to a code,
 * onCreateViewHolder inflates one layout per code, and onBindViewHolder fills in contact rows and
 * header texts. Headers are reported as sticky to StickyHeaderAdapter. previousItems keeps the
 * list as it was last loaded, so isEmptyOrUnchanged can tell whether the shown order has changed
 * since then.
 */
package com.selvozo.crow.home.people.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.selvozo.crow.R
import com.selvozo.crow.home.people.models.ContactUserItemModel
import com.selvozo.ui.sticky.StickyHeaderAdapter
import app.contacts.nav.ContactImageTouchListener
import app.contacts.nav.ContactItemClickListener
import app.contacts.nav.PlaceholderClickListener
import app.databinding3.ContactUserItemBinding
import app.databinding3.TwoTextBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.resources.ResourceProvider

class ContactUsersListAdapter(
    private val listeners: ContactListeners,
    private val translator: ResourceProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {

    private val scope = CoroutineScope(Dispatchers.Default)

    var items: List<DataItem> = emptyList()
    /**
     * Starts as the same empty list as items. submitData sets both to one new list, so they stay
     * equal until items is reassigned.
     */
    var previousItems: List<DataItem> = items

    override fun isSticky(position: Int) = getItem(position) is DataItem.HeaderItem

    /**
     * Throws IndexOutOfBoundsException for a position outside items, as List.get does.
     */
    fun getItem(position: Int): DataItem = items[position]

    /** Return true if items in list are empty or didn't change */
    val isEmptyOrUnchanged: Boolean
        get() = previousItems.isEmpty() || previousItems == items

    override fun getItemCount(): Int = items.size

    /**
     * These codes must match the branches of onCreateViewHolder, which throws on any code it has
     * no branch for.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is DataItem.HeaderItem -> 101
        is DataItem.ContactItem -> 102
        DataItem.LimitReachedItem -> 104
        DataItem.EmptyItem -> 103
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only contact and header rows need binding; the placeholder and limit-reached rows show
        // their fixed layouts.
        if (holder is ContactItemViewHolder) {
            // The cast holds because only ContactItem positions get view type 102 and therefore a
            // ContactItemViewHolder.
            val item = getItem(position) as DataItem.ContactItem
            val user = item.user
            val listener = listeners
            holder.binding.setItem(user)
            holder.binding.root.setOnClickListener(ContactItemClickListener(listener, user, holder))
            holder.binding.avatarImage.run {
                visibility = if (holder.hideWhenOnlyContact(user)) {
                    // Shown only when another contact of the same type exists.
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The touch listener gets the shared listeners and this holder, which matches
                // onTouchStart's ContactItemViewHolder parameter.
                setOnTouchListener(ContactImageTouchListener(this, listener, holder))
                setOnClickListener(PlaceholderClickListener())
            }
            // Applies the new item to the views at once rather than on the next frame, so a
            // recycled row does not briefly show the previous contact.
            holder.binding.executePendingBindings()
        } else if (holder is HeaderViewHolder) {
            val item = getItem(position) as DataItem.HeaderItem
            val group = item.group

            // The three groups differ only in their labels. For example, a Neighbour group with
            // count 3 gets the neighbour count label formatted with 3 and the neighbour title.
            when (group) {
                is ContactLimit.Permanent -> {
                    holder.binding.run {
                        secondText.text =
                            translator.formatResource(*arrayOf<Any>(group.count), id = R.string.contact_list_permanent_resident_count_label)
                        firstText.text = translator.getString(R.string.contact_list_permanent_resident_label)
                        executePendingBindings()
                    }
                }
                is ContactLimit.Neighbour -> {
                    holder.binding.run {
                        secondText.text =
                            translator.formatResource(*arrayOf<Any>(group.count), id = R.string.contact_list_neighbour_count_label)
                        firstText.text = translator.getString(R.string.contact_list_neighbour_label)
                        executePendingBindings()
                    }
                }
                is ContactLimit.Emergency -> {
                    holder.binding.run {
                        secondText.text =
                            translator.formatResource(*arrayOf<Any>(group.count), id = R.string.contact_list_emergency_count_label)
                        firstText.text = translator.getString(R.string.contact_list_emergency_label)
                        executePendingBindings()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            101 -> HeaderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.people_contact_header_item,
                    parent,
                    false
                )
            )
            // The items field keeps the list as it was when the holder was created, while the
            // hideWhenOnlyContact reference reads the adapter's current items on each bind.
            102 ->
                ContactItemViewHolder(
                    items,
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.people_contact_item,
                        parent,
                        false
                    ),
                    hideWhenOnlyContact = ::hideWhenTheOnlyContact
                )
            // Placeholder row, which submitData adds for a group with no contacts.
            103 ->
                PlaceholderViewHolder(
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.people_contact_empty_item,
                        parent,
                        false
                    ).root
                )
            // Footer that submitData appends once a group's contact count reaches its limit.
            104 ->
                FooterViewHolder(
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.people_contact_limit_reached_item,
                        parent,
                        false
                    ).root
                )
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    class ContactItemViewHolder(
        @JvmField val items: List<DataItem>,
        val binding: ContactUserItemBinding,
        val hideWhenOnlyContact: (ContactUserItemModel) -> Boolean
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Returns true when another contact of the same type exists. With residents A and B and
     * neighbour C, A and B give true and C gives false. A contact equal to user is not counted.
     */
    private fun hideWhenTheOnlyContact(user: ContactUserItemModel): Boolean {
        return items
            .filterIsInstance<DataItem.ContactItem>()
            .any { it.user != user && it.user.type == user.type }
    }

    class HeaderViewHolder(val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root)

    class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
