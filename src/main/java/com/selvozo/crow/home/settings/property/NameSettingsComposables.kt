/*
 * Turns a property save result into display text and a loading flag, then passes them, along with
 * the current name, message and brand name, to the shared change-name panel drawn inside a content
 * slot with the app theme.
 */
package com.selvozo.crow.home.settings.property

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.R
import app.ui3.apiErrorMessageId
import app.settings.panel.ChangePropertyNameContentScreen
import app.theme2.AppTheme
import app.theme2.ContentSlot

@Composable
fun propertyNameScreen(
    name: String,
    message: String?,
    brandName: String,
    saveState: PropertyResult?,
    onReset: () -> Unit,
    modifier: Modifier = Modifier,
    onNameChanged: (String) -> Unit
) {
    // Only a Failed result yields error text, resolved through apiErrorMessageId from its error;
    // loading, success or a null state leave it null.
    val error = if (saveState is PropertyResult.Failed) {
        AppTheme.resources.resolveString(apiErrorMessageId(saveState.error))
    } else null
    // Only a SuccessResult yields the fixed confirmation string, so success and error are never
    // both set.
    val success = if (saveState is PropertyResult.SuccessResult) {
        AppTheme.resources.resolveString(R.string.settings_name_website_changed_successfully)
    } else null

    // The loading flag is passed by position into the isLoading slot, so it is true only while the
    // save state is LoadingResult.
    propertyNameContent(
        name = name,
        message = message,
        brandName = brandName,
        success = success,
        error = error,
        onReset = onReset,
        saveState is PropertyResult.LoadingResult,
        modifier = modifier,
        onNameChanged = onNameChanged,
    )
}

@Composable
fun propertyNameContent(
    name: String,
    message: String?,
    brandName: String,
    success: String?,
    error: String?,
    onReset: () -> Unit,
    isLoading: Boolean,
    modifier: Modifier,
    onNameChanged: (String) -> Unit
) {
    ContentSlot {
        // The panel call returns a function that is invoked straight away with AppTheme to draw
        // it.
        ChangePropertyNameContentScreen(
            modifier = modifier,
            title = success,
            name = error,
            message = brandName,
            isLoading = isLoading,
            error = message,
            currentName = name,
            callbacks = onNameChanged,
            onDismiss = onReset
        )(AppTheme)
    }
}
