/*
 * Private predicate object that reports whether a value is a Contact; null gives false.
 */
package app.wizard

import com.selvozo.models.Contact

private object ContactInstanceCheck : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value is Contact
}
