/*
 * Labels a contact group with its current contact count and its limit, with one subtype per group:
 * permanent residents, neighbours and emergency contacts.
 */
package com.selvozo.crow.home.people.contacts

sealed class ContactLimit(open val count: Int, open val limit: Int) {
    data class Permanent(override val count: Int, override val limit: Int) : ContactLimit(count, limit)
    data class Neighbour(override val count: Int, override val limit: Int) : ContactLimit(count, limit)
    data class Emergency(override val count: Int, override val limit: Int) : ContactLimit(count, limit)
}
