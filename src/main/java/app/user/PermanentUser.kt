/*
 * Immutable user record. The phone number and panel PIN may be null, isLegalOwner defaults to
 * false and isSystemUser defaults to true.
 */
package app.user

data class PermanentUser(
    val firstName: String,
    val lastName: String,
    val initials: String,
    val phoneNumber: String?,
    val isChild: Boolean,
    val isLegalOwner: Boolean = false,
    val isSystemUser: Boolean = true,
    val isAppUser: Boolean,
    val isAdminUser: Boolean,
    val panelPinCode: String?,
)
