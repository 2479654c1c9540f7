package com.selvozo.crow.account.presentation.ui

import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import app.theme2.JupiterThemeOptional

/** The account tab's theme scope, with the app's default resources. */
@Composable
fun WithTheme(content: @Composable AppTheme.() -> Unit) = JupiterThemeOptional(null, content = content)
