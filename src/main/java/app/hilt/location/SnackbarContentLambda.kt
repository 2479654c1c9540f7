/*
 * Only nullity matters here, not the text. A non-null errorMessage renders an error snackbar, and
 * a non-null buttonCaption renders an info snackbar. When both are non-null, both are drawn.
 */
package app.hilt.location

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import jupiter.ErrorSnackbar
import jupiter.InfoSnackbar

@Composable
fun SnackbarContentLambda(
    errorMessage: String?,
    buttonCaption: String?,
    data: SnackbarData,
) {
    // error message
    errorMessage?.let {
        ErrorSnackbar(data)
    }
    buttonCaption?.let {
        InfoSnackbar(data)
    }
}
