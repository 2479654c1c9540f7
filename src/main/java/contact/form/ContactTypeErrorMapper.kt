/*
 * Maps each contact Type to the ContactTypeError of the same name; with no else branch, a new Type
 * will not compile until it is added here.
 */
package contact.form

import com.selvozo.crow.home.people.contacts.contact.ContactTypeError
import com.selvozo.models.people.ContactPerson.Type

/**
 * Contact type error mapper.
 */
fun Type.toContactTypeError(): ContactTypeError = when (this) {
    Type.PERMANENT -> ContactTypeError.PERMANENT
    Type.NEIGHBOUR -> ContactTypeError.NEIGHBOUR
    Type.ICE -> ContactTypeError.ICE
}
