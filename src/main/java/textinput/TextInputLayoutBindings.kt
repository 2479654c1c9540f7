package textinput

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.textfield.TextInputLayout

/**
 * Hands every text typed into the field to [getText] and shows the error that [liveData] holds under
 * it, as [getError] words it; no error (or an empty text) clears it. Observed with the view tree's
 * lifecycle owner (the fragment's view), so call it once the view exists.
 */
fun <E> TextInputLayout.bindErrorLiveData(
    liveData: LiveData<out E?>,
    getText: (String) -> Unit,
    getError: (E) -> String,
) {
    editText?.doAfterTextChanged { getText(it?.toString().orEmpty()) }
    liveData.observe(requireNotNull(findViewTreeLifecycleOwner())) { validation ->
        error = validation?.let(getError)?.takeIf { it.isNotEmpty() }
    }
}
