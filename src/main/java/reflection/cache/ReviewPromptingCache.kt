/*
 * Holds a memoizing cache keyed by Class and a helper that launches a review prompt only when the
 * login says one is available.
 */
package reflection.cache

import com.selvozo.models.Login
import java.util.concurrent.ConcurrentHashMap
import review.ReviewPrompt

class WeakClassMapReflectionCache<T : Any>(private val compute: (Class<*>) -> T) {
    private val map = ConcurrentHashMap<Class<*>, T>()

    /**
     * On a miss, compute runs before putIfAbsent, so two threads can both compute, but the value
     * stored first is returned to both.
     */
    operator fun get(key: Class<*>): T = map[key] ?: compute(key).let { value ->
        val raced = map.putIfAbsent(key, value)
        raced ?: value
    }
}

class ReviewPromptingCache(private val login: Login, private val reviewPrompt: ReviewPrompt) {

    fun promptGooglePlayReview() {
        if (login.hasGooglePlayReviewAvailable) {
            reviewPrompt.launcher.launch()
        }
    }
}
