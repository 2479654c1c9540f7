package com.selvozo.crow.home.people.contacts

import com.selvozo.crow.home.people.models.ContactUserItemModel

/**
 * Holds the callbacks for clicks on contact items and for touches on their drag handle.
 */
class ContactListeners(
    val clickListener: (ContactUserItemModel, position: Int) -> Unit,
    val onTouchStart: (ContactUsersListAdapter.ContactItemViewHolder) -> Unit
)
