/*
 * A function object that returns the given ContactModel copied with lastName replaced.
 */
package app.people.dialogs

import contact.form.ContactModel

class CopyWithSecondString(val lastName: String) : (ContactModel) -> ContactModel {
    override operator fun invoke(p1: ContactModel): ContactModel {
        return p1.copy(lastName = this.lastName)
    }
}
