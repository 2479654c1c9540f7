/*
 * Holds reusable composable lambdas for the name-entry page. One renders a SnackbarData through
 * ErrorSnackbar. The others draw a white person icon badge and an "enter your name" heading in
 * heading4 style, both from app resources.
 */
package permanent.detail.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import app.ui.compose.ErrorSnackbar
import app.ui.compose.IconBadgeFromResource
import com.selvozo.crow.R
import com.selvozo.jupiter.component.JupiterIconBadgeStyle

internal val NameFieldContent = @Composable { snackbarData: SnackbarData ->
    ErrorSnackbar(snackbarData)
}

internal val BadgeIconContent = @Composable {
    IconBadgeFromResource(R.drawable.ic_person_white_48dp, JupiterIconBadgeStyle.White)
}

internal val TitleTextContent = @Composable {
    Text(text = AppTheme.stringResource(R.string.title_enter_your_name), style = AppTheme.typography.heading4)
}
