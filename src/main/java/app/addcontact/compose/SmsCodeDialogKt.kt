/*
 * Provides composable pieces for building a screen or dialog. They cover a header with a tappable
 * back arrow above a centered title, a row of cancel and OK buttons, a snackbar with a cancel
 * action, and a circular progress indicator that can be switched off. The pieces share no state.
 * Each one takes its callbacks and modifier from the caller, which decides how they are ordered
 * and placed. Colors come from the app theme and MaterialTheme, and labels come from string
 * resources.
 */
package app.addcontact.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import components.AppText
import theme.AppColors
import theme.LocalAppTypography

/**
 * Draws the title in the header typography; placement comes entirely from the caller's modifier.
 */
@Composable
fun renderTitle(title: String, modifier: Modifier) = AppText(
    text = title,
    modifier = modifier,
    style = LocalAppTypography.current.header,
)

/**
 * Draws an indeterminate circular progress indicator, since no progress value is passed, colored
 * from MaterialTheme.colors.
 */
@Composable
fun renderDivider(
    modifier: Modifier,
) = CircularProgressIndicator(
    modifier = modifier,
    color = MaterialTheme.colors.e(),
)

@Composable
fun renderHeader(
    title: String,
    modifier: Modifier,
    onBack: () -> Unit,
) {
    // Each child aligns itself inside the column: the arrow goes to the end edge and the title to
    // the center.
    Column(modifier = modifier) {
        val backIcon = painterResource(id = R.drawable.ic_arrow_back)
        val backContentDescription = stringResource(R.string.back)
        // Padding is applied before clickable, so the 17dp top and 23dp end spacing lies outside
        // the area that triggers onBack.
        Image(
            painter = backIcon,
            contentDescription = backContentDescription,
            modifier = Modifier
                .padding(top = 17.dp, end = 23.dp)
                .align(Alignment.End)
                .clickable { onBack() },
            colorFilter = ColorFilter.tint(MaterialTheme.colors.j.value),
        )

        // HeaderTitleSemantics sets the test tag "headerTitle" on the title; mergeDescendants =
        // false means child semantics are not merged into this node.
        renderTitle(
            title,
            Modifier
                .padding(top = 28.dp)
                .align(Alignment.CenterHorizontally)
                .semantics(
                    mergeDescendants = false,
                    properties = HeaderTitleSemantics,
                ),
        )
    }
}

@Composable
fun renderActions(
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    enabled: Boolean,
    optionalDivider: Boolean = true,
    modifier: Modifier
) {
    // The cancel button is always enabled, while OK follows the enabled argument.
    Row(modifier = modifier) {
        // Weight 1f makes the spacer take all leftover width, which pushes both buttons to the end
        // of the row.
        Spacer(Modifier.weight(1f))
        // Cancel is drawn as an outlined button with a 1dp brand-primary border and brand-primary
        // text on a rounded 16dp shape.
        Button(
            onClick = { onCancel() },
            modifier = Modifier
                .height(48.dp)
                .padding(end = 24.dp),
            enabled = true,
            interactionSource = null,
            elevation = null,
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(1.dp, AppColors.Brand.primary),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.f,
                contentColor = AppColors.Brand.primary,
            ),
            contentPadding = ButtonDefaults.ContentPadding,
        ) {
            // Both button labels use the platform's built-in android.R strings rather than app
            // strings.
            AppText(text = stringResource(android.R.string.cancel))
        }
        // While OK is disabled, its background is AppColors.disabledDark or disabledLight, chosen
        // by the system dark-theme setting.
        Button(
            onClick = { onConfirm() },
            modifier = Modifier
                .height(48.dp)
                .padding(end = 24.dp),
            enabled = enabled,
            elevation = null,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.e(),
                contentColor = MaterialTheme.colors.c(),
                disabledBackgroundColor = if (isSystemInDarkTheme()) AppColors.disabledDark else AppColors.disabledLight,
            ),
        ) {
            AppText(text = stringResource(android.R.string.ok))
        }
    }
}


/**
 * The snackbar's body shows the title resource in body text, and its action is the upper-cased
 * cancel text, which calls onCancel when tapped.
 */
@Composable
fun renderSurface(
    @StringRes titleResId: Int,
    modifier: Modifier,
    onCancel: () -> Unit,
) {
    Snackbar(
        modifier = modifier,
        action = { CancelButtonContent(onCancel) },
        backgroundColor = MaterialTheme.colors.b(),
        content = { TitleTextContent(titleResId) },
    )
}

/**
 * When optionalDivider is false, nothing is emitted, so the indicator takes no space in the
 * layout.
 */
@Composable
fun renderOptionalDivider(
    optionalDivider: Boolean,
    modifier: Modifier
) {
    if (optionalDivider) {
        renderDivider(modifier)
    }
}
