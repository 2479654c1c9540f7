/*
 * Connects a TextInputLayout's typing to a callback and its error text to a source of errors, both
 * tied to the lifecycle owner found in the view tree, and does nothing if no owner is found. The
 * single-error variant restarts text and error collection each time the lifecycle reaches STARTED.
 * The list variant launches text collection once, hides errors on every edit, and writes each list
 * of errors as joined text through a ViewBinder.
 */
package app.ui.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.i_2
import androidx.lifecycle.repeatOnLifecycle
import app.flow.ErrorStream
import com.google.android.material.textfield.TextInputLayout
import coroutines.CoroutineBuilders
import coroutines.LifecycleScopes
import flowtools.launchIn

fun setupTextFieldSingleValidation(
    textInputLayout: TextInputLayout,
    errorStream: ErrorStream,
    onInputChanged: (String) -> Unit,
    errorMapper: (Any?) -> String?
) {
    val lifecycleOwner = textInputLayout.findViewTreeLifecycleOwner()
    lifecycleOwner?.let {
        CoroutineBuilders.launchWithDefaults(LifecycleScopes.scopeOf(it)) {
            // The block is cancelled when the lifecycle drops below STARTED and runs again on
            // return, so the text collector launched in this scope is restarted with it.
            it.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val editText = textInputLayout.editText
                if (editText != null) {
                    launchIn(
                        TextInputFlows.textChangesFlow(editText) { text -> onInputChanged(text) },
                        this
                    )
                }
                // The text flow is launched before this call because collect suspends the rest of
                // the block.
                errorStream.collect { errorValue ->
                    textInputLayout.error = when (errorValue) {
                        // A null error writes an empty message.
                        null -> ""
                        else -> errorMapper(errorValue) ?: ""
                    }
                }
            }
        }
    }
}

fun setupTextFieldValidation(
    textInputLayout: TextInputLayout,
    errorStream: i_2<List<Any?>>,
    onInputChanged: (String) -> Unit,
    errorMapper: (Any?) -> String
) {
    val lifecycleOwner = textInputLayout.findViewTreeLifecycleOwner()
    if (lifecycleOwner != null) {
        val editText = textInputLayout.editText
        if (editText != null) {
            launchIn(
                TextInputFlows.textChangesFlow(editText) {
                    // Any earlier error is hidden as soon as the user types, until the observer
                    // below writes a new list.
                    textInputLayout.isErrorEnabled = false
                    onInputChanged(it)
                },
                LifecycleScopes.scopeOf(lifecycleOwner)
            )
        }
        // The two-argument constructor selects kind 0, which maps each error and joins the results
        // into the layout's error text.
        val errorBinder = ViewBinder(textInputLayout, errorMapper)
        errorStream.e(lifecycleOwner, Observer<List<Any?>> { errors -> errorBinder(errors) })
    }
}
