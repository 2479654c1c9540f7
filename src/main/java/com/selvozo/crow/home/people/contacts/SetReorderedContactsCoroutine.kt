/*
 * Sends the contacts, in their new list order, to the tracker for the first available panel and
 * the given RFID tag.
 */
package com.selvozo.crow.home.people.contacts

import com.selvozo.models.people.ContactPerson
import app.flow.nonNullValues
import kotlinx.coroutines.flow.first

/**
 * Set new contact list from old list. Can be used for reordering of contact list items.
 */
internal suspend fun setReorderedContacts(
    viewModel: ContactUsersListViewModel,
    newList: List<DataItem>,
    rfidTagId: String
) {
    viewModel.loading.value = false
    // Suspends until the panel flow yields a non-null panel.
    viewModel.repository.dataSource.panelFlow.nonNullValues().first()?.let { panel ->
        val contacts = newList
            .filterIsInstance<DataItem.ContactItem>()
            .map { it.user }
            .map { model -> ContactPerson(model.firstName, model.lastName, model.home, model.work, model.mobile, model.type) }

        // Headers, placeholders and footers are dropped, so the groups are sent one after another
        // in list order.
        viewModel.tracker.setContactPersons(
            panel.panelId,
            rfidTagId,
            contacts
        )
    }
}
