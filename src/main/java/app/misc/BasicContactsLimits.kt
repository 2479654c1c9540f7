package app.misc

import Be.h_2
import com.selvozo.data.dto.ContactsLimitsDto

object BasicContactsLimits : () -> ContactsLimitsDto {
    override fun invoke(): ContactsLimitsDto {
        // Shares its third limit with PremiumContactsLimits; the first two differ.
        return ContactsLimitsDto(h_2(1, 1, 1), h_2(0, 3, 1), h_2(0, 1, 1))
    }
}
