/*
 * Checks ContactModel.toContactPerson with a helper built on libphonenumber's PhoneNumberUtil. A
 * filled form gives a Success whose mobile comes back as +4741234567 with its spaces removed. A
 * form with a blank last name and mobile, a two-digit work number and no type gives a Failure that
 * names each bad field, while the first name has no error.
 */
package contact.form

import app.phone.PhoneNumberHelperImpl
import app.security.PhoneNumberError
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.selvozo.models.people.ContactPerson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import result.ApiResult

/** The add/edit contact form turns its fields into a contact, or says which fields are wrong. */
class ContactModelTest {

    private val helper = PhoneNumberHelperImpl(PhoneNumberUtil.getInstance())

    @Test
    fun validFormGivesContactAndBadFieldsGiveTheirErrors() {
        val ok = ContactModel("Ann", "Berg", "+47 412 34 567", null, "", ContactPerson.Type.NEIGHBOUR)
            .toContactPerson(helper)
        assertEquals(
            ApiResult.Success(ContactPerson("Ann", "Berg", null, null, "+4741234567", ContactPerson.Type.NEIGHBOUR)),
            ok
        )

        val bad = ContactModel("Ann", "", "", null, "12", null).toContactPerson(helper) as ApiResult.Failure
        assertNull(bad.error.firstNameError)
        assertEquals(ContactFieldError.Mobile(PhoneNumberError.NumberBlank), bad.error.mobileNumberError)
        assertEquals(ContactFieldError.ContactTypeIsNull, bad.error.typeError)
        // Only the presence of these two errors is checked, not their kind.
        assertEquals(true, bad.error.lastNameError != null && bad.error.workNumberError != null)
    }
}
