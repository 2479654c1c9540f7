package app.misc

import Be.h_2
import com.selvozo.data.dto.ContactsLimitsDto

object PremiumContactsLimits : () -> ContactsLimitsDto {
   override fun invoke(): ContactsLimitsDto {
        // Differs from BasicContactsLimits in the first two limits; the third is identical.
        return ContactsLimitsDto(h_2(1, 4, 1), h_2(0, 2, 1), h_2(0, 1, 1))
    }
}
