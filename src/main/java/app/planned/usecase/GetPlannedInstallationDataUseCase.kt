/*
 * Holds the panel adapter, contacts use case, date formatter, login and dispatcher that the invoke
 * extension in GetPlannedInstallationDataContinuation reads.
 */
package app.planned.usecase

import app.datetime.DateFormatter
import app.panel.PanelRepositoryAdapter
import com.selvozo.models.Login
import kotlinx.coroutines.CoroutineDispatcher

class GetPlannedInstallationDataUseCase(
	val getPanelUseCase: PanelRepositoryAdapter,
	val getPropertyContactsUseCase: GetPropertyContactsUseCase,
	val dates: DateFormatter,
	val login: Login,
	val dispatcher: CoroutineDispatcher
) {
}
