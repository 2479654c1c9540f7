/*
 * Wraps the account information page in a BoxWithContent tagged "Account.Screen" so UI tests can
 * find the screen.
 */
package com.selvozo.crow.account.presentation.ui.information

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.compose.BoxWithContent

@Composable
fun AccountScreenContent(fragment: AccountInformationFragment) {
  BoxWithContent(modifier = Modifier.testTag("Account.Screen")) {
    AccountInformationPageContent(fragment = fragment)
  }
}
