/*
 * Models the rows a contact list can show: an empty notice, a limit notice, a group header or one
 * contact.
 */
package com.selvozo.crow.home.people.contacts

import com.selvozo.crow.home.people.models.ContactUserItemModel

sealed class DataItem {
    data object EmptyItem : DataItem()
    data object LimitReachedItem : DataItem()
    data class HeaderItem(val group: ContactLimit) : DataItem()
    data class ContactItem(val user: ContactUserItemModel) : DataItem()
}
