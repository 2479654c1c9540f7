/*
 * A function object that returns the given edit state unchanged.
 */
package app.daltatia.ui

internal object IdentityLambda : (VerificationWordsEditState) -> VerificationWordsEditState {
    override fun invoke(state: VerificationWordsEditState) = state
}
