package com.selvozo.crow.home.people.contacts

import com.selvozo.crow.home.people.models.ContactUserItemModel

/**
 * Rows of the contacts list; a header carries the ContactLimit group it introduces.
 */
sealed class ContactListItem {
    data object EmptyItem : ContactListItem()
    data object LimitReached : ContactListItem()
    data class HeaderItem(val group: ContactLimit) : ContactListItem()
    data class ContactItem(val user: ContactUserItemModel) : ContactListItem()
}
