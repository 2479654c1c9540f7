package app.account.interactor

import data.SettingsRepository
import invoices.GetAccountInvoicesUseCase

/**
 * The cast throws ClassCastException unless repository is a SettingsRepository.
 */
internal suspend fun GetAccountInvoicesUseCase.getInvoices() =
    (repository as SettingsRepository).api.getInvoices()
