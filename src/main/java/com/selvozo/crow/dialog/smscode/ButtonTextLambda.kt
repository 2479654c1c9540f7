/*
 * Renders the accept button's label as a Text, using the theme's localized accept string and its
 * body text style.
 */
package com.selvozo.crow.dialog.smscode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.selvozo.crow.R
import app.theme2.AppTheme

// Content of the accept button
class ButtonTextLambda(private val theme: AppTheme) {

  @Composable
  operator fun invoke(rowScope: RowScope) {
    Text(text =
    theme.stringResource(
      R.string.pwv_accept
    ), style = theme.typography.bodyNormal)
  }
}
