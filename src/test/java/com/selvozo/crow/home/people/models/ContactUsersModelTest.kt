/*
 * Builds a contact model from one permanent contact and per-type limits. It checks that the
 * required contacts are present and that every type can still be added. It then adds neighbours
 * until the neighbour count leaves its range and reads the violation.
 */
package com.selvozo.crow.home.people.models

import arrow.core.Either
import com.selvozo.models.people.ContactLimits
import com.selvozo.models.people.ContactPerson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import validation.LimitViolation

/** Contacts are grouped by type and kept within each type's limits. */
class ContactUsersModelTest {

    @Test
    fun addingContactsFollowsTheLimits() {
        // Ann's single PERMANENT contact is what makes hasRequiredContacts hold here, and no range
        // is full yet, so all three types are expected in canAddTypes.
        val limits = ContactLimits(residents = 1..2, neighbours = 0..1, emergency = 0..1)
        val ann = ContactPerson("Ann", "Berg", null, null, "+4790000001", ContactPerson.Type.PERMANENT)
        val model = ContactUsersModel.from(listOf(ann), limits)

        assertTrue(model.hasRequiredContacts)
        assertEquals(
            listOf(ContactPerson.Type.PERMANENT, ContactPerson.Type.NEIGHBOUR, ContactPerson.Type.ICE),
            model.canAddTypes()
        )

        val bob = ContactPerson("Bob", "Dahl", null, "+4790000002", null, ContactPerson.Type.NEIGHBOUR)
        val withBob = model.plus(bob)
        assertEquals(2, withBob.count)
        // One neighbour against 0..1 is within range, so validate returns that count on the Right.
        assertEquals(Either.Right(1), withBob.validate(ContactPerson.Type.NEIGHBOUR))

        // copy changes only the first name, and the copy still counts as a second neighbour.
        val tooMany = withBob.plus(bob.copy(firstName = "Eva"))
        val left = tooMany.validate(ContactPerson.Type.NEIGHBOUR) as Either.Left
        // Two neighbours against 0..1 give a violation holding the bounds 0 and 1, the count 2 and
        // the type.
        assertEquals(LimitViolation.OutOfRange(0, 1, 2, ContactPerson.Type.NEIGHBOUR), left.value.head)
    }
}
