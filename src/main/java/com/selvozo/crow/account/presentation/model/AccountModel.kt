/*
 * Account screen state combining user information with feature flags and support links, all
 * defaulting to empty or false.
 */
package com.selvozo.crow.account.presentation.model

data class AccountModel(
    val accountInfo: AccountInformationModel = AccountInformationModel(),
    val canDeleteOwnAccount: Boolean = false,
    val hasChatInApp: Boolean = false,
    val hasCrm: Boolean = false,
    val supportsInvoices: Boolean = false,
    val faqPageUrl: String = "",
    val customerServiceNumber:String = "",
)
