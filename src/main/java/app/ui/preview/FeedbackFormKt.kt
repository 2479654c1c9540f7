/*
 * Renders a feedback form in Compose: a title and prompt, a rating scale, and, once a nonzero
 * rating is picked, a progress slot, a comments field, a disclaimer and a submit button, all above
 * a closing disclaimer. The form keeps no state of its own. The caller passes in rating, comments
 * and the UI state, and every edit goes back out through onRatingChange, onCommentsChange and
 * onSubmit. While the state is Loading, all inputs are disabled and a spinner shows. showFormState
 * is composed separately and turns Error and InvalidInput states into a snackbar, then calls
 * onRetry.
 */
package app.ui.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll

import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import androidx.constraintlayout.compose.ConstraintLayout

import com.selvozo.models.error.ApiError

import components.RatingScale
import androidx.compose.material3.OutlinedTextField as TextField
import app.ui.compose.StyledCard

import viewmodel.FeedbackUiState as ActiveScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.ui.semantics.exposeTestTag


import app.theme2.AppTheme
import app.theme2.ContentSlot as JupiterContext

/**
 * Shows a small icon, tinted with the primary foreground color, beside a small disclaimer text.
 * The form places it between the comments field and the submit button.
 */
@Composable
fun showFirstDisclaimer() {
    Row(
        modifier =
        Modifier.padding(
            start = 4.dp,
            top = 32.dp,
            end = 4.dp,
        ),
    ) {
        Image(
            painter = painterResource(id = 2131165565),
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp).size(20.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.foreground.primary),
        )
        Text(
            text = AppTheme.stringResource(id = 2131952267),
            modifier = Modifier.padding(start = 4.dp).testTag(tag = "Feedback.Screen.Form.FirstDisclaimer"),
            style = AppTheme.typography.bodySmall,
        )
    }
}

/**
 * The field is stateless: it always shows the comments argument, so typing has an effect only if
 * the caller stores the value passed to onCommentsChange and recomposes. With the default empty
 * lambda, every keystroke is dropped.
 */
@Composable
fun showCommentsField(
    enabled: Boolean,
    comments: String,
    modifier: Modifier,
    onCommentsChange: (String) -> Unit = { },
) {
    // Read here during composition, because a CompositionLocal cannot be read inside the
    // non-composable onDone callback.
    val focusManager = LocalFocusManager.current
    TextField(
        modifier =
        modifier
            .padding(
                start = 4.dp,
                top = 12.dp,
                end = 4.dp,
            ).fillMaxWidth()
            .testTag(tag = "Feedback.Screen.Form.Comments"),
        value = comments,
        onValueChange = onCommentsChange,
        enabled = enabled,
        maxLines = 3,
        shape = RoundedCornerShape(size = 12.dp),
        // Clears focus when the keyboard's done action is pressed
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(force = false) }),
        placeholder = {
            Text(text = AppTheme.stringResource(id = 2131952274))
        },
    )
}

/**
 * Wraps the rating scale in a card with 12dp padding on each side and 32dp above. The rating and
 * its change callback are passed through unchanged.
 */
@Composable
fun showRatingBar(
    enabled: Boolean,
    rating: Int,
    modifier: Modifier,
    onRatingChange: (Int) -> Unit,
) {
    StyledCard(
        modifier =
        modifier
            .padding(
                start = 12.dp,
                top = 32.dp,
                end = 12.dp,
                bottom = 0.dp,
            ).fillMaxWidth(),
    ) {
        RatingScale(
            rating = rating,
            onRatingChange = onRatingChange,
            enabled = enabled,
        )
    }
}

/**
 * Formats its text with the brand name. Its top padding is 8dp when canSubmit is true, since the
 * submit button sits directly above. It is 32dp when the rating card is the element above.
 */
@Composable
fun showSecondDisclaimer(canSubmit: Boolean): Unit =
    JupiterContext {
        Text(
            text =
            AppTheme.stringResource(
                2131952270,
                AppTheme.branding.getBrandName(),
            ),
            modifier =
            Modifier
                .padding(
                    start = 36.dp,
                    top = if (canSubmit) 8.dp else 32.dp,
                    end = 36.dp,
                ).testTag(tag = "Feedback.Screen.Form.SecondDisclaimer"),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyExtraSmall,
        )
    }

/**
 * rating and comments are captured from the current composition, so a click submits the values
 * passed in at the last recomposition.
 */
@Composable
fun showSubmitButton(
    enabled: Boolean,
    rating: Int,
    comments: String,
    onSubmit: (Int, String) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    Button(
        onClick = {
            keyboardController?.hide()
            onSubmit(rating, comments)
        },
        modifier =
        Modifier
            .padding(top = 32.dp)
            .testTag(tag = "Feedback.Screen.Form.SubmitButton"),
        enabled = enabled,
    ) {
        Text(text = AppTheme.stringResource(id = 2131952501))
    }
}

/**
 * Emits no UI, only a side effect. An Error whose cause is ConnectionProblem picks the connection
 * message, and any other Error picks the generic message. InvalidInput gets its own message. Every
 * other state yields an empty string, and no effect is started.
 */
@Composable
fun showFormState(
    state: ActiveScreen,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    onRetry: () -> Unit,
) {
    val errorMessage =
        when (state) {
            is ActiveScreen.Error ->
                when (state.error) {
                    is ApiError.ConnectionProblem -> AppTheme.stringResource(2131952773)
                    else -> AppTheme.stringResource(2131952905)
                }

            is ActiveScreen.InvalidInput -> AppTheme.stringResource(2131952277)
            else -> ""
        }
    if (errorMessage.isNotEmpty()) {
        // Keyed on state, so the snackbar appears once for each distinct state value; recomposing
        // with an equal state does not show it again.
        LaunchedEffect(state) {
            // The coroutine runs in the caller's scope, not the effect's, so it is not cancelled
            // when the effect leaves composition.
            scope.launch {
                snackbarHostState.showSnackbar(message = errorMessage)
                // Runs only after showSnackbar returns, which happens when the snackbar is
                // dismissed or times out.
                onRetry()
            }
        }
    }
}

@Composable
fun showFeedbackForm(
    state: ActiveScreen,
    rating: Int,
    comments: String,
    onCommentsChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onRatingChange: (Int) -> Unit,
    onSubmit: (Int, String) -> Unit,
) {
    Box(modifier = modifier.fillMaxSize().exposeTestTag()) {
        // Any state other than Loading enables the rating card, the comments field and the submit
        // button.
        val fieldsEnabled = state != ActiveScreen.Loading
        // A rating of 0 means nothing is chosen yet. For example, at rating 0 only the header,
        // rating card and closing disclaimer show; picking 3 adds the comments field, first
        // disclaimer and submit button.
        val canSubmit = rating != 0
        Column(
            modifier =
            Modifier
                .padding(
                    top = 24.dp,
                    bottom = 8.dp,
                ).verticalScroll(rememberScrollState())
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = AppTheme.stringResource(id = 2131951743),
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.heading5,
            )
            Text(
                text = AppTheme.stringResource(2131952273, AppTheme.branding.getBrandName()),
                modifier = Modifier.padding(top = 24.dp),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.bodyLarge,
            )
            // Holds a single reference that pins the rating card to the top of its parent.
            ConstraintLayout {
                val ratingBar = createRef()
                showRatingBar(
                    rating = rating,
                    onRatingChange = onRatingChange,
                    enabled = fieldsEnabled,
                    modifier = Modifier.constrainAs(ratingBar) { top.linkTo(parent.top) },
                )
            }
            if (canSubmit) {
                // The progress indicator and the 24dp Spacer are the same size, so the fields
                // below do not shift when Loading starts or ends.
                if (state == ActiveScreen.Loading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                } else {
                    Spacer(modifier = Modifier.size(24.dp))
                }
                showCommentsField(
                    fieldsEnabled,
                    comments,
                    Modifier,
                    onCommentsChange,
                )
                showFirstDisclaimer()
                // The lambda passes the submitted rating and comments on to onSubmit unchanged.
                showSubmitButton(
                    enabled = fieldsEnabled,
                    rating = rating,
                    comments = comments,
                    onSubmit = { submittedRating, submittedComments -> onSubmit(submittedRating, submittedComments) },
                )
            }
            // Always composed, even at rating 0; only its top padding depends on canSubmit.
            showSecondDisclaimer(canSubmit)
        }
    }
}
