/*
 * Maps domain Invoice objects to AccountInvoiceModel, copying number, year and month and turning
 * the raw status string plus overdue flag into an enum.
 */
@file:JvmName("AccountInvoiceModelKt")

package com.selvozo.crow.account.presentation.model

import com.selvozo.models.Invoice

fun Invoice.toUiModel(): AccountInvoiceModel {
    return AccountInvoiceModel(
        number = invoiceNumber,
        year = year,
        monthNumber = month,
        paymentStatus = toInvoicePaymentStatus(status, overdue)
    )
}

/**
 * The four known strings win regardless of isOverdue; any other string, e.g. "LATE" with isOverdue
 * true, gives Overdue, and with false gives Unknown.
 */
private fun toInvoicePaymentStatus(status: String, isOverdue: Boolean) = when (status) {
    "NOT_PAID" -> JupiterInvoicePaymentStatus.NotPaid
    "PAID" -> JupiterInvoicePaymentStatus.Paid
    "ENDED" -> JupiterInvoicePaymentStatus.Ended
    "OTHER" -> JupiterInvoicePaymentStatus.Other
    else -> if (isOverdue) JupiterInvoicePaymentStatus.Overdue else JupiterInvoicePaymentStatus.Unknown
}
