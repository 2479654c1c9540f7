package app.phone.click

import android.view.View
import androidx.lifecycle.viewModelScope
import com.selvozo.tc.ui.settings.DirectionsFragment
import com.selvozo.tc.ui.settings.setDirectionCoroutine
import kotlinx.coroutines.launch

/**
 * The older directions page's save button ([kind] 2): the typed directions are saved on the panel in the view
 * model's scope; the page shows the outcome from the view model's navigation events.
 */
class SaveDirectionsClickListener(private val fragment: DirectionsFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val viewModel = fragment.viewModel
        val directions = fragment.binding.directionsInput.text.toString()
        viewModel.viewModelScope.launch { setDirectionCoroutine(viewModel, directions) }
    }
}
