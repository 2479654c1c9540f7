/*
 * Holds the current account id with its people and contacts administration flags.
 */
package galretra

data class EditingUser(
    val id: String,
    val canAdministerPeople: Boolean,
    val canAdministerContacts: Boolean,
)
