package onboarding.contacts.add

/** A first or last name as typed into the onboarding's add contact form (not blank). */
@JvmInline
value class Name(val value: String)

/** The country prefix of the contact's phone number, e.g. "+46". */
@JvmInline
value class PhonePrefix(val value: String)
