/*
 * Holds composable lambdas that are created once and shared: a title text, a button label text,
 * and a page showing the feedback form in its initial state.
 */
package app.ui.preview

import F.j_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import feedback.FeedbackState

// Shared composable lambda instances.
internal object ComposableSingletons {
    val titleLambda = @Composable {
        Text(
            text = AppTheme.stringResource(2131952274),
            style = AppTheme.typography().title,
        )
    }

    /**
     * The RowScope receiver means this lambda fits only a slot that expects row content.
     */
    val buttonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = AppTheme.stringResource(2131952271),
            style = AppTheme.typography().label,
        )
    }
    /**
     * Every callback passed here is a no-op object, so any action taken in the form has no effect.
     */
    val pageLambda: @Composable j_2.() -> Unit = {
        showFeedbackForm(
            FeedbackState.Initial,
            0,
            "",
            StringIgnoreLambda,
            sendFeedback = IntIgnoreLambda,
            triggerReviewFlow = IntStringIgnoreLambda,
        )
    }
}
