/*
 * Producer for a Boolean loading state: it reads model.loading once per run and writes true after
 * a one-second wait, or false at once.
 */
package app.alarm.compose

import androidx.compose.runtime.ProduceStateScope
import com.selvozo.jupiter.models.PropertyPresentationModel
import kotlinx.coroutines.delay

class ShowLoadingDelayed(private val model: PropertyPresentationModel) {

    suspend operator fun invoke(loadingState: ProduceStateScope<Boolean>) {
        if (model.loading) {
            //wait one second before displaying the loading spinner
            delay(1000)
            // If the coroutine is cancelled during the delay, this write never happens and the
            // state keeps its earlier value.
            loadingState.value = true
        } else {
            loadingState.value = false
        }
    }
}
