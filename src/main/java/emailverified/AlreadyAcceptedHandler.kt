package emailverified

import androidx.compose.ui.text.AnnotatedString

// Runs the callback when the clicked offset carries an "ALREADY_ACCEPTED" annotation.
class AlreadyAcceptedHandler(
    private val text: AnnotatedString,
    private val onAlreadyAccepted: () -> Unit
) : (Int) -> Unit {
    override fun invoke(error: Int) {
        // Start and end are the same offset, so only annotations covering that one position match.
        when (text.getStringAnnotations("ALREADY_ACCEPTED", error, error).firstOrNull()) {
            null -> Unit
            else -> onAlreadyAccepted()
        }
    }
}
