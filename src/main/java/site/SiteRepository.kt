package site

import review.ReviewLauncher
import review.ReviewPrompt

/**
 * The review prompt the object graph hands to ReviewPromptingCache, over the app's one
 * [ReviewLauncher].
 */
class SiteRepository(override val launcher: ReviewLauncher) : ReviewPrompt
