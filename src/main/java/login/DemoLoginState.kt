/*
 * Gathers the demo login values into one immutable data class; building it fails unless
 * loginResponse carries a user.
 */
package login

import com.selvozo.models.LoginResponse
import com.selvozo.models.MainFragment
import com.selvozo.models.User

/**
 * Immutable snapshot of the demo login state.
 */
data class DemoLoginState(
    val authorizationToken: String,
    val authorizationUserId: String,
    val cellPhone: String,
    val checkpointClass: Class<*>?,
    val checkpointFragment: MainFragment,
    val checkpointTitleId: Int,
    val loginResponse: LoginResponse,
    val faqPageUrl: String,
    val customerNumber: String,
    val customerServiceNumber: String,
    val roles: Set<String>,
    val supportsInvoices: Boolean,
    val termsUrl: String,
    val updatedTermsRequired: Boolean,
    val username: String,
    val canPartialArm: Boolean,
    val canBrameNia: Boolean,
    val hasFeedbackOptionAvailable: Boolean,
    val hasGooglePlayReviewAvailable: Boolean,
    val panelCodeLength: Int,
    val panelDisplayName: String,
    val panelId: String,
    val smsCode: String?,
    val brameNiaEnabled: Boolean,
    val shouldRegisterPushTokenToServer: Boolean,
    val unreadMessages: Int?,
    val needsDalsaTro: Boolean
) {
    /**
     * Set once at construction; the !! throws NullPointerException when loginResponse.user is
     * null. Because it is declared in the body, equals, hashCode, toString and copy ignore it.
     */
    val user: User = loginResponse.user!!

    /**
     * Runs after user is assigned, since initializers and init blocks execute in declaration
     * order.
     */
    init {
        user.userId
    }
}
