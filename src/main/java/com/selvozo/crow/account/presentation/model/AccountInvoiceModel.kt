/*
 * Display-ready invoice row: number, year, month and a mapped payment status.
 */
package com.selvozo.crow.account.presentation.model

data class AccountInvoiceModel(
    val number: String,
    val year: String,
    val monthNumber: String,
    val paymentStatus: JupiterInvoicePaymentStatus
)
