/*
 * A function object that returns the given ContactModel copied with firstName replaced.
 */
package app.people.dialogs

import contact.form.ContactModel

class CopyWithFirstString(val firstName: String) : (ContactModel) -> ContactModel {
    override operator fun invoke(p1: ContactModel): ContactModel {
        return p1.copy(firstName = this.firstName)
    }
}
