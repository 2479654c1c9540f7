/*
 * Fetches invoices from the repository's api and emits the result once, untyped.
 */
package app.repository

import kotlinx.coroutines.flow.FlowCollector

class InvoicesEmitter(private val repository: SettingsRepository2) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(repository.api.getInvoices())
    }
}
