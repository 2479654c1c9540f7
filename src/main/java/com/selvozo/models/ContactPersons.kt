package com.selvozo.models

import com.squareup.moshi.Json

/**
 * The contact persons of a panel as the older settings screens read them.
 */
class ContactPersons {
    @Json(name = "Contacts") var contacts: List<Contact>? = null
}
