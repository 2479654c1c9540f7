/*
 * Renders the translated "cancel" string, upper-cased with the default locale, as clickable text
 * in the body typography.
 */
package app.addcontact.compose

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import java.util.Locale
import theme.LocalAppTypography
import theme.LocalTranslations

/**
 * The click handler is remembered per onCancel, so a new ActionAdapter is built only when the
 * callback changes.
 */
@Composable
fun CancelButtonContent(onCancel: () -> Unit) = ClickableText(
    text = AnnotatedString(
        LocalTranslations.current.translate("cancel").uppercase(Locale.getDefault()),
    ),
    style = LocalAppTypography.current.body.copy(
        color = colorResource(id = 2131035059),
    ),
    onClick = remember(onCancel) { ActionAdapter(onCancel) },
)
