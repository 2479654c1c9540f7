package review

/**
 * Asks for the store's in-app review through its [launcher].
 */
interface ReviewPrompt {
    val launcher: ReviewLauncher
}
