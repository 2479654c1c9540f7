/*
 * Maps each contact type whose limit can be reached to the string resource for its message.
 */
package com.selvozo.crow.home.people.contacts.contact

import com.selvozo.crow.R

enum class ContactTypeError(val messageId: Int) {
    PERMANENT(R.string.permanent_limit_reached),
    NEIGHBOUR(R.string.neighbour_limit_reached),
    ICE(R.string.ice_limit_reached);
}
