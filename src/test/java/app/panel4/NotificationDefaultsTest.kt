package app.panel4

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The demo panel's contact persons: two residents, a neighbour and an emergency contact, all without numbers. */
class NotificationDefaultsTest {

    @Test fun demoContactsByType() {
        val contacts = NotificationDefaults.contacts
        assertEquals(listOf("Doe", "Jr. Doe", "Robbins", "Carpenter"), contacts.map { it.lastName })
        assertEquals(2, contacts.count { it.isResident })
        assertTrue(contacts[2].isNeighbour)
        assertTrue(contacts[3].isIce)
        assertFalse(contacts.any { it.hasHomeNumber || it.hasWorkNumber || it.hasMobileNumber })
    }
}
