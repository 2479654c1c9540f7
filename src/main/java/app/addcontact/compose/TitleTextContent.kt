/*
 * Shows a string resource, looked up by its id, as app text in the body typography.
 */
package app.addcontact.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import components.AppText
import theme.LocalAppTypography

@Composable
fun TitleTextContent(@StringRes titleResId: Int) = AppText(
    id = titleResId,
    style = LocalAppTypography.current.body,
)
