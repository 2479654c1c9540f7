package session

import app.misc.selectByType
import kotlinx.coroutines.delay

/**
 * The demo session's calls: a pretended network wait, and the choice between the two demo data
 * sets by the session's token ("2" the second, every other token the first).
 */
object DemoSession {
    suspend fun delayUnit(duration: Long) {
        delay(duration)
    }

    fun <T> selectByType(token: String, first: () -> T, second: () -> T): T =
        token.selectByType(first, second)
}
