package app.ui.keytags

import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import com.selvozo.crow.home.people.permanent.keytags.PairingStateUpdater

/** Empty keytags state; its button runs [keytags]. */
internal fun keytagsEmptyStateContent(keytags: PairingStateUpdater): @Composable AppTheme.() -> Unit = {
    val iconBackground = AppTheme.colors.background.secondary
    val title = stringResource(2131952471)
    val description = stringResource(2131952470) + "\n" + stringResource(2131952469)
    KeytagsMessage(
        iconBackground = iconBackground,
        icon = 2131165682,
        title = title,
        description = description,
        buttonText = stringResource(2131952472),
        phoneNumber = null,
        dialNumber = null,
        onClick = keytags,
    )
}
