/*
 * Sealed set of account menu destinations passed from AccountScreen to handleNavigation; most are
 * singletons, while SupportCall and Faq carry a string payload.
 */
package com.selvozo.crow.account.presentation.ui.home

/*Class that contains the various types of navigational options*/
sealed class AccountOptions {
    data object TermsAndConditions : AccountOptions()
    data object Password : AccountOptions()
    data object Information : AccountOptions()
    data object Invoices : AccountOptions()
    data object AppVersion : AccountOptions()
    data class SupportCall(val number: String) : AccountOptions()
    data class Faq(val web: String) : AccountOptions()
}
