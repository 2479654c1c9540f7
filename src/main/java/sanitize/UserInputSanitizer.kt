package sanitize

import com.selvozo.crow.home.zenvelix.permanent.detail.model.SystemAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserName

/**
 * Cleans what the user typed on the permanent user screens before it is kept: names lose leading
 * blanks and line breaks (spaces inside a name stay), a PIN keeps only its digits, at most
 * codeLength of them.
 */
object UserInputSanitizer {

    fun sanitizeUserName(userName: UserName): UserName = userName.copy(
        firstName = cleanName(userName.firstName),
        lastName = cleanName(userName.lastName),
    )

    fun sanitizeSystemAccess(systemAccess: SystemAccess): SystemAccess = systemAccess.copy(
        pinCode = systemAccess.pinCode?.filter(Char::isDigit)?.take(systemAccess.codeLength),
    )

    private fun cleanName(name: String): String = name.replace("\n", "").replace("\r", "").trimStart()
}
