package com.selvozo.crow.home.people.contacts

import com.selvozo.crow.home.people.models.ContactUsersModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the list items from the model and returns to the main thread to submit the processed data.
 */
internal suspend fun ContactUsersListAdapter.submitData(model: ContactUsersModel) {
    // mapOf keeps insertion order, so the sections always appear as permanent, then neighbour,
    // then emergency.
    val lists = mapOf(
        ContactLimit.Permanent(model.residents.size, model.limits.residents.last) to model.residents,
        ContactLimit.Neighbour(model.neighbours.size, model.limits.neighbours.last) to model.neighbours,
        ContactLimit.Emergency(model.emergency.size, model.limits.emergency.last) to model.emergency
    )
    var items: List<DataItem> = emptyList()
    for ((key, value) in lists) {
        items =
            items + DataItem.HeaderItem(key) + if (value.isNotEmpty()) {
                var contacts: List<DataItem> = value.map { DataItem.ContactItem(it) }
                // A section at or over its limit gets a footer. For example, a limit of 5 with 5
                // contacts adds it. An empty section shows only a placeholder, even if its limit
                // is 0.
                if (contacts.size >= key.limit) {
                    contacts += DataItem.LimitReachedItem
                }
                contacts
            } else {
                listOf(DataItem.EmptyItem)
            }
    }
    // The list is built on the caller's dispatcher. It is swapped and fully refreshed on the main
    // thread, where RecyclerView must be changed.
    withContext(Dispatchers.Main) {
        this@submitData.items = items
        // The loaded order: a later move makes the list differ from it (isEmptyOrUnchanged).
        previousItems = items
        notifyDataSetChanged()
    }
}
