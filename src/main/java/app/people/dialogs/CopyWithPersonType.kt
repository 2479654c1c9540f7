/*
 * A function object, usable wherever a (ContactModel) -> ContactModel is expected, that returns a
 * copy with type set to personType.
 */
package app.people.dialogs

import com.selvozo.models.people.ContactPerson
import contact.form.ContactModel

class CopyWithPersonType(val personType: ContactPerson.Type) : (ContactModel) -> ContactModel {

    override operator fun invoke(p1: ContactModel): ContactModel {
        return p1.copy(type = personType)
    }
}
