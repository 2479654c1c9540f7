package dalsatro

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.ui.compose.ErrorSnackbar
import app.ui.compose.JupiterPage
import app.ui.page.PageScope
import com.selvozo.crow.dialog.dalsatro.DalsaTro

/**
 * Composable content used by the video consent screens.
 */
object DalsaTroComposables {

    /** Shows snackbar data as an error snackbar */
    val snackbarComposable: @Composable (SnackbarData) -> Unit = { data -> 
        ErrorSnackbar(data) 
    }

    /** Consent screen filled with sample values */
    val consentComposable: @Composable PageScope.() -> Unit = {
        ConsentScreen(
            consent = DalsaTro.Granted,
            sipUsername = "Northwind Security",
            documentsState = null,
            isLoadingState = false,
            onConfirmClicked = {},
            onCancelClicked = {},
            toPrivacyCallback = null,
            toShowcaseCallback = {},
        )
    }

    /** Sample consent screen placed inside a page */
    val pageComposable: @Composable () -> Unit = {
        JupiterPage(content = consentComposable)
    }

    /** Info text filled with sample values */
    val infoTextComposable: @Composable () -> Unit = {
        ConsentInfoText("What is this?", "This is a test")
    }

}
