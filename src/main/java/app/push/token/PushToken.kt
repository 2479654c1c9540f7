/*
 * Wraps a push token string; NullOrBlank is its single defined validation error.
 */
package app.push.token

@JvmInline
value class PushToken(
    val value: String,
) {

    sealed class PushTokenValidationError {
        data object NullOrBlank : PushTokenValidationError()
    }

}
