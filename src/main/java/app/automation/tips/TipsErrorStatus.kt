/*
 * Error kinds shown when saving the app notification setting fails.
 */
package app.automation.tips

sealed interface TipsErrorStatus {
    data object NoInternet : TipsErrorStatus
    data object SystemsNotResponding : TipsErrorStatus
    data object GenericFailure : TipsErrorStatus
}
