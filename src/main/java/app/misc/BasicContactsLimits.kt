/*
 * Returns a new ContactsLimitsDto with the fixed ranges 1..1, 0..3 and 0..1 on each call.
 */
package app.misc

import com.selvozo.data.dto.ContactsLimitsDto

object BasicContactsLimits : () -> ContactsLimitsDto {
    override fun invoke(): ContactsLimitsDto {
        return ContactsLimitsDto(IntRange(1, 1), IntRange(0, 3), IntRange(0, 1))
    }
}
