/*
 * Places the account screen inside showSurface; the fragment composes this as its root.
 */
package com.selvozo.crow.account.presentation.ui.information

import androidx.compose.runtime.Composable
import app.ui.compose.showSurface

@Composable
fun AccountThemeContent(fragment: AccountInformationFragment) {
  showSurface {
    AccountScreenContent(fragment = fragment)
  }
}
