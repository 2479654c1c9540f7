/*
 * Lays out the verification words page inside a snackbar host. It shows one short snackbar for the
 * primary message, or for the secondary message when the primary is null. A remembered
 * SnackbarHostState links the host to the message effect. When that snackbar is dismissed, the
 * ResendHandler is invoked.
 */
package app.daltatia.ui

import android.annotation.SuppressLint
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.persistent.ImmutableList
import app.security.SecurityQuestionError2
import app.theme2.AppTheme
import app.ui.compose.BoxWithContent
import app.ui.compose.SnackbarHost
import com.selvozo.crow.home.settings.questions.AnswerHandler
import com.selvozo.crow.home.settings.questions.ResendHandler
import com.selvozo.crow.home.settings.questions.VerificationWordHandler
import kotlinx.coroutines.launch

@Composable
@SuppressLint("UnusedBoxWithConstraintsScope")
internal fun AppTheme.VerificationWordsScreenContent(
    primaryText: String?,
    secondaryText: String?,
    modifier: Modifier,
    brand: String,
    isSaved: Boolean,
    verificationWordValidation: ImmutableList<SecurityQuestionError2>,
    validation: ImmutableList<SecurityQuestionError2>,
    answer: String,
    question: VerificationWordHandler,
    answerValidation: ImmutableList<SecurityQuestionError2>,
    callbacks: ChimePageContent,
    answerHint: String?,
    answerState: AnswerHandler,
    editState: ResendHandler
) {

    // Remembered so that the same host state, and any snackbar it is showing, survives
    // recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = { SnackbarContent(modifier, secondaryText, primaryText) },
    ) {
        BoxWithContent {
            DaltaTiaPageContent(
                modifier,
                brand,
                isSaved,
                verificationWordValidation,
                validation,
                answer,
                question,
                answerValidation,
                callbacks,
                answerHint,
                answerState,
            )
        }
    }

    // The primary text takes precedence; the secondary text is shown only when there is no primary one.
    (primaryText ?: secondaryText)?.let {
        // Keyed on the message text, so the effect reruns only when the shown text changes. For
        // example, it reruns when a new primary text arrives, or when the primary becomes null
        // while a secondary is present.
        LaunchedEffect(it) {
            coroutineScope.launch {
                // showSnackbar suspends until the snackbar closes, so the branch below runs only
                // after it is dismissed or its action is taken.
                when (snackbarHostState.showSnackbar(
                    message = it,
                    duration = SnackbarDuration.Short
                )) {
                    // A dismissal, which includes the short timeout running out, triggers the
                    // resend handler; an action press does nothing.
                    SnackbarResult.Dismissed -> { editState.invoke() }
                    SnackbarResult.ActionPerformed -> {  }
                }
            }
        }
    }
}
