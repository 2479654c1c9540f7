package app.misc

import app.contacts.ContactLimitsApi
import app.variant.VariantSelector

class ContactsLimitsProvider(val limitsSource: VariantSelector) : ContactLimitsApi {

    override fun provideLimits(): e3.a_2.b_2<*> {
        // Premium goes first and basic second; limitsSource decides which one is used.
        val contactsLimits = limitsSource.select(PremiumContactsLimits, BasicContactsLimits)
        return e3.a_2.b_2(contactsLimits)
    }
}
