/*
 * Defines one-off events the rules screen sends for outside handling.
 */
package camera.rules

/**
 * Rules window events
 */
sealed interface RulesEvent {
    data object UpdateVideoResponse : RulesEvent

    data class OpenVideo(val userName: String) : RulesEvent

    data class CallSupport(val customerServiceNumber: String) : RulesEvent
}
