package app.ui.compose

import androidx.compose.material3.z2_2
import kotlinx.coroutines.CoroutineScope

class CountryModalEffect(
    private val modalState: z2_2,
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is not used. The effect only calls modalState.b().
     */
    override suspend fun invoke(scope: CoroutineScope) {
        modalState.b()
    }
}
