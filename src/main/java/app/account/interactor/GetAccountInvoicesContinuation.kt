package app.account.interactor

import invoices.GetAccountInvoicesUseCase

/**
 * The invoices as the account service answers them.
 */
internal suspend fun GetAccountInvoicesUseCase.getInvoices() =
    repository.getInvoices()
