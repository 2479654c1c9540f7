/*
 * Shows the screen for a user whose email is not verified yet: an icon, the address, a resend
 * button, a tappable refresh link and a snackbar that reports the resend outcome.
 * EmailNotVerifiedContent reads an EmailNotVerifiedPresentationData and hands user actions back
 * through the resendEmail and onRefresh callbacks. It turns resendError or resendSuccess into a
 * snackbar message and colour. ClickableTextWithRefresh builds the link text with a string
 * annotation and calls onRefresh only when a tap lands inside that annotated range.
 */
package emailverified

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui3.apiErrorMessageId
import com.selvozo.crow.R
import com.selvozo.crow.emailverified.model.EmailNotVerifiedPresentationData
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.EmailError
import androidx.compose.material.Text
import app.theme2.AppTheme

/**
 * Holds no state of its own apart from the remembered snackbar host, so it redraws whenever the
 * caller passes a new data object.
 */
@Composable
fun EmailNotVerifiedContent(
    emailNotVerifiedData: EmailNotVerifiedPresentationData,
    resendEmail: () -> Unit,
    modifier: Modifier,
    onRefresh:() -> Unit
) {
    // Vertical order matters: the weighted Spacer below pushes the snackbar host to the bottom of
    // this full-size column.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top
    ) {
        Icon(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 78.dp),
            painter = painterResource(id = R.drawable.ic_baseline_mark_email_unread_72),
            contentDescription = null,
            tint = AppTheme.colors.foreground.primary
        )
        Text(
            AppTheme.stringResource(R.string.tapaVerificationEmail),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 24.dp),
            color = AppTheme.colors.foreground.primary,
            style = AppTheme.typography.heading3
        )
        // The email from the presentation data is passed as a format argument to the
        // verifyYourEmail string, so that resource must have a placeholder for it.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(top = 32.dp, start = 60.dp, end = 60.dp),
            text = AppTheme.stringResource(
                R.string.verifyYourEmail,
                emailNotVerifiedData.email
            ),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.heading3
        )

        // The tap goes straight to resendEmail, and the outcome comes back only through a later
        // change to emailNotVerifiedData.
        Button(
            onClick = resendEmail,
            modifier = Modifier
                .padding(top = 72.dp)
                .align(Alignment.CenterHorizontally)
                .height(48.dp),
            elevation = null,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = MaterialTheme.colors.onPrimary,
                disabledBackgroundColor = AppTheme.colors.background.disabled
            )
        ) {
            Text(AppTheme.stringResource(R.string.acceptLink))
        }

        // The same string is appended to the full text and also used as the split key, so the
        // split can find it, and it becomes the tappable span.
        val clickableText = AppTheme.stringResource(R.string.verifyYourEmailClickable)
        ClickableTextWithRefresh(
            AppTheme.stringResource(R.string.didntGetEmail) + " " + clickableText,
            clickableText = clickableText,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    top = 16.dp,
                    start = 60.dp,
                    end = 60.dp
                ),
            onRefresh
        )

        // Takes up all free height, which keeps the snackbar host at the bottom.
        Spacer(modifier = Modifier.weight(1f))

        val scaffoldState = rememberScaffoldState()
        val snackbarHostState = remember { SnackbarHostState() }
        // This value is overwritten by whichever branch below runs last, so success (onError) wins
        // over error when both are set. The single host then draws any snackbar in that colour.
        var backgroundColor = MaterialTheme.colors.error

        // Only runs when the latest resend failed; the when is exhaustive over the error type,
        // splitting EmailAlreadyVerified from API errors.
        emailNotVerifiedData.resendError?.let { resendError ->
            val message = stringResource(
                id = when (resendError) {
                    EmailError.EmailAlreadyVerified -> R.string.emailAlreadyVerified
                    is ApiError -> apiErrorMessageId(resendError)
                }
            )
            backgroundColor = MaterialTheme.colors.error
            // The key is the error, so it changes when a different error arrives. The
            // snackbar is shown once each time this branch enters composition or the error changes,
            // not on every recomposition.
            LaunchedEffect(resendError) {
                snackbarHostState.showSnackbar(message)
            }
        }

        // resendSuccess is never reset in the shown code, so this branch stays active after the
        // first success.
        if (emailNotVerifiedData.resendSuccess) {
            val message = stringResource(id = R.string.resendVerificationEmailSuccess)
            backgroundColor = MaterialTheme.colors.onError
            // The key is the remembered host, which does not change, so the success message is
            // shown once while this branch stays in composition, not on every recomposition.
            LaunchedEffect(scaffoldState.snackbarHostState) {
                snackbarHostState.showSnackbar(message)
            }
        }


        EmailNotVerifiedSnackbar(snackbarHostState, backgroundColor)
    }
}

@Composable
fun EmailNotVerifiedSnackbar(
    snackbarHostState: SnackbarHostState,
    backgroundColor: Color
) {
    SnackbarHost(
        hostState = snackbarHostState,
    ) { data ->
        Snackbar(backgroundColor = backgroundColor) {
            Text(data.message)
        }
    }
}

@Composable
fun ClickableTextWithRefresh(
    text: String,
    clickableText: String,
    modifier: Modifier,
    onRefresh: () -> Unit
) {
    // Example: for the text "Didn't get it? Resend" with clickable text "Resend", the split gives
    // "Didn't get it? " and "". The first part is drawn in onBackground, "Resend" is drawn in
    // primary inside the annotation, and the empty second part is added.
    val annotatedLinkString: AnnotatedString = buildAnnotatedString {

        // The same literal is checked in onClick below, so both must change together.
        val annStart = "ALREADY_ACCEPTED"
        val parts = text.split(clickableText)

        withStyle(style = SpanStyle(color = MaterialTheme.colors.onBackground)) {
            append(parts[0])
        }

        pushStringAnnotation(
            tag = annStart,
            annotation = clickableText
        )

        withStyle(style = SpanStyle(color = MaterialTheme.colors.primary)) {
            append(clickableText)
        }
        // The second part is appended before pop(), so any text after the link is also inside the
        // annotated, tappable range.
        if (parts.isNotEmpty()) {
            append(parts[1])
        }

        pop()
    }

    ClickableText(
        modifier = modifier,
        text = annotatedLinkString,
        style = AppTheme.typography.bodyLarge.copy(textAlign = TextAlign.Center),
        onClick = { offset ->
            annotatedLinkString.getStringAnnotations(offset, offset)
                .firstOrNull()?.let { annotation ->
                   if (annotation.tag == "ALREADY_ACCEPTED") {
                       onRefresh()
                   }
                }
        }
    )
}
