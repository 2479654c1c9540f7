/*
 * Checks PermanentUserDetailModel.getWarning in three cases: an owner viewing themself gets the
 * self-owner message followed by the more-info key, a user without system access gets a message
 * whose value is their full name, and a model with neither gets null.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail.model

import com.selvozo.crow.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The user details say why a user can't be removed. */
class PermanentUserWarningTest {

    @Test
    fun ownerAndUserWithoutSystemAccessGetTheirWarnings() {
        val owner = PermanentUserDetailModel(
            permissionLevel = PermissionLevel(UserPermissions.OWNER),
            viewingSelf = true,
            canAdministerPeople = true,
        )
        // Only the keys are compared, as an ordered list, so this check depends on the order in
        // which msg yields them.
        assertEquals(
            listOf(R.string.HomeJupiter_Permanentuser_Profile_Cantdeleteowner_Self, R.string.Common_Moreinfo),
            owner.getWarning()!!.msg.keys.toList()
        )

        val noAccess = PermanentUserDetailModel(
            userName = UserName(firstName = "Ann", lastName = "Berg"),
            systemAccess = SystemAccess(hasSystemAccess = false),
            canAdministerPeople = true,
        )
        // First and last name are joined with one space, so Ann and Berg give "Ann Berg".
        assertEquals("Ann Berg", noAccess.getWarning()!!.msg[R.string.HomeJupiter_Permanentuser_Profile_Cantdelteuser])

        assertNull(PermanentUserDetailModel(canAdministerPeople = true).getWarning())
    }
}
