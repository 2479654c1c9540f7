/*
 * Holds composable lambdas as properties of a singleton object, so each lambda is created once and
 * the same instance can be handed to screens as slot content. The receiver types tie each lambda
 * to a layout: a snackbar slot, a column, or an item of a lazy list.
 */
package evdavo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import app.ui.compose.BadgeBox
import app.ui.compose.ErrorSnackbar
import app.ui.compose.showHeader
import app.theme2.AppTheme
import app.theme2.JupiterDimens

internal object ComposableLambdas {
    /**
     * Takes the snackbar data it is given and renders it with ErrorSnackbar.
     */
    val topBarLambda: @Composable ((SnackbarData) -> Unit) =
            { ErrorSnackbar(it) }

    /**
     * Its ColumnScope receiver means it can only be invoked inside a Column. It draws a BadgeBox
     * sized by JupiterDimens.large.
     */
    val jupiterHeaderLambda: @Composable (ColumnScope.() -> Unit) =
        {
            BadgeBox(modifier = Modifier.size(JupiterDimens.large))
        }

    /**
     * Its LazyItemScope receiver means it is passed as a lazy list item. It draws a full-width
     * header with medium bottom spacing.
     */
    val descriptionItemLambda: @Composable (LazyItemScope.() -> Unit) =
            {
                showHeader(
                    text = AppTheme.stringResource(R.string.evdaVo_heading),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = JupiterDimens.medium)
                )
            }

    /**
     * Both description paragraphs share this styling. Their bottom padding is a fixed 8.dp rather
     * than a JupiterDimens value.
     */
    val firstTextItemLambda: @Composable (LazyItemScope.() -> Unit) =
            {
                Text(
                    text = AppTheme.stringResource(R.string.evdaVo_description1),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    style = AppTheme.typography.body
                )
            }

    val secondTextItemLambda: @Composable (LazyItemScope.() -> Unit) =
            {
                Text(
                    text = AppTheme.stringResource(R.string.evdaVo_description2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    style = AppTheme.typography.body
                )
            }
}
