/*
 * Public predicate object that returns true only for non-null Contact instances.
 */
package app.wizard

import com.selvozo.models.Contact

object ContactInstanceFilter : (Any?) -> Boolean {
    override fun invoke(contact: Any?): Boolean = contact is Contact
}
