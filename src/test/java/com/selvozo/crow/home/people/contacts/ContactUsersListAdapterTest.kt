/*
 * Builds a model of two permanent contacts, no neighbours and one emergency contact, then runs
 * submitData on the main looper. It compares the resulting items, their view types and one sticky
 * position with fixed expectations.
 */
package com.selvozo.crow.home.people.contacts

import android.os.Looper
import app.resources.ResourceProvider
import com.selvozo.crow.home.people.models.ContactUserItemModel
import com.selvozo.crow.home.people.models.ContactUsersModel
import com.selvozo.crow.home.people.models.UserLimits
import com.selvozo.models.people.ContactPerson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contacts list gets its sections from submitData: a header each, a footer at the limit, a placeholder when empty. */
@RunWith(RobolectricTestRunner::class)
class ContactUsersListAdapterTest {

    /**
     * Resource lookups echo their ids and arguments. Nothing asserted here reads these strings;
     * only the structure of the items is checked.
     */
    private val texts = object : ResourceProvider {
        override fun get(key: String) = key
        override fun getString(key: String) = key
        override fun getString(resId: Int) = resId.toString()
        override fun resolveString(resId: Int) = resId.toString()
        override fun formatResource(vararg formatArgs: Any?, id: Int) = "$id ${formatArgs.toList()}"
        override fun formatString(vararg args: Any?, resId: Int) = "$resId ${args.toList()}"
    }

    /**
     * Only the first name and the type differ between contacts; the last name is empty.
     */
    private fun contact(name: String, type: ContactPerson.Type) = ContactUserItemModel(name, "", null, null, "1", type)

    @Test
    fun submitDataBuildsTheSections() {
        val residents = listOf(contact("A", ContactPerson.Type.PERMANENT), contact("B", ContactPerson.Type.PERMANENT))
        val emergency = listOf(contact("C", ContactPerson.Type.ICE))
        // The limits are 1..2, 0..3 and 1..3. The two residents reach the first upper bound,
        // giving Permanent(2, 2) and a limit row. The empty neighbour group gets Neighbour(0, 3)
        // and an empty row. One emergency contact out of three gives Emergency(1, 3) with no limit
        // row.
        val model = ContactUsersModel(3, residents + emergency, residents, emptyList(), emergency, UserLimits(1..2, 0..3, 1..3))
        val adapter = ContactUsersListAdapter(ContactListeners({ _, _ -> }, { }), texts)

        CoroutineScope(Dispatchers.Main).launch { adapter.submitData(model) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(
                DataItem.HeaderItem(ContactLimit.Permanent(2, 2)),
                DataItem.ContactItem(residents[0]),
                DataItem.ContactItem(residents[1]),
                DataItem.LimitReachedItem,
                DataItem.HeaderItem(ContactLimit.Neighbour(0, 3)),
                DataItem.EmptyItem,
                DataItem.HeaderItem(ContactLimit.Emergency(1, 3)),
                DataItem.ContactItem(emergency[0])
            ),
            adapter.items
        )
        // Matched against the expected items, headers are 101, contacts 102, the empty row 103 and
        // the limit row 104.
        assertEquals(listOf(101, 102, 102, 104, 101, 103, 101, 102), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        // Position 4 is the neighbour section's header.
        assertEquals(true, adapter.isSticky(4))
    }
}
