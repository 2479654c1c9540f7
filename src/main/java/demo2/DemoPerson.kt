/*
 * Models one demo person and derives updated copies of it when access settings change.
 */
package demo2

import com.selvozo.data.dto.people.AccessDto
import com.selvozo.data.dto.people.ChangeAccessDto
import com.selvozo.data.dto.people.TagDto

/**
 * As a data class it gets equals, hashCode and copy over all eight constructor properties; only
 * toString is overridden.
 */
public data class DemoPerson(
    val personId: String,
    val firstName: String,
    val lastName: String,
    val initials: String?,
    val tag: TagDto,
    val phone: String?,
    val access: AccessDto,
    val email: String?
) {
    /**
     * Partial update: each null field in newAccess keeps the current value, so a change carrying
     * only isAppUser = false yields a copy differing in that flag alone; the receiver is not
     * modified.
     */
    public fun applyAccessChange(newAccess: ChangeAccessDto): DemoPerson = copy(
        access = AccessDto(
            isLegalOwner = newAccess.isLegalOwner ?: access.isLegalOwner,
            isSystemUser = newAccess.isSystemUser ?: access.isSystemUser,
            isAppUser = newAccess.isAppUser ?: access.isAppUser,
            isAdminUser = newAccess.isAdminUser ?: access.isAdminUser,
            featureAccesses = newAccess.featureAccesses ?: access.featureAccesses,
            isChild = newAccess.isChild ?: access.isChild
        )
    )

    /**
     * Same fields and order as the generated toString, but personId is labelled id.
     */
    override fun toString(): String =
        "DemoPerson(id=$personId, firstName=$firstName, lastName=$lastName, initials=$initials, tag=$tag, phone=$phone, access=$access, email=$email)"
}
