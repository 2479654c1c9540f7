/*
 * Payment states an invoice row can show, including a fallback Unknown.
 */
package com.selvozo.crow.account.presentation.model

enum class JupiterInvoicePaymentStatus {
    Ended,
    NotPaid,
    Paid,
    Overdue,
    Other,
    Unknown
}
