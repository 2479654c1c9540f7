package usecases

import app.panel.SettingFlowWrapper
import com.selvozo.crow.settings.model.AccentOption
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The stored accent colour, as the settings screens name it; a new value on every change. */
class GetAccentUseCase @Inject constructor(
    val repository: AppearanceRepository,
) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Flow<AccentOption> =
        SettingFlowWrapper(repository.appearanceDataSource.accentFlow, 0) as Flow<AccentOption>
}
