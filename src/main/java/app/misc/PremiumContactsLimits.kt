/*
 * Returns a new ContactsLimitsDto with the fixed ranges 1..4, 0..2 and 0..1 on each call.
 */
package app.misc

import com.selvozo.data.dto.ContactsLimitsDto

object PremiumContactsLimits : () -> ContactsLimitsDto {
   override fun invoke(): ContactsLimitsDto {
        return ContactsLimitsDto(IntRange(1, 4), IntRange(0, 2), IntRange(0, 1))
    }
}
