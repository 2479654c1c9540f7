package app.account.invoice

import F.c0_2
import alert.AlertBannerComposables
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import com.selvozo.jupiter.component.alert.AlertIcons

/** Alert banner with the OKAY icon, meant to run inside JupiterContext. */
internal fun alertContent(modifier: Modifier): @Composable AppTheme.() -> Unit = {
    AlertBannerComposables.AlertBanner(
        modifier.fillMaxWidth(),
        AlertIcons.OKAY,
        stringResource(2131952775),
        stringResource(2131952776),
    )
}

/** Label of a JupiterTextButton; the string comes from the enclosing theme scope. */
internal fun AppTheme.textButtonLabel(): @Composable c0_2.() -> Unit = {
    Text(
        text = stringResource(2131952010),
        style = AppTheme.typography.button,
        color = AppTheme.colors.text.primary,
    )
}
