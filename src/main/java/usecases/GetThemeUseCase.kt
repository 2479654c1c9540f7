package usecases

import app.panel.ThemeSettingFlowWrapper
import com.selvozo.crow.settings.model.ThemeOption
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The stored theme, as the settings screens name it; a new value on every change. */
class GetThemeUseCase @Inject constructor(
    val repository: AppearanceRepository,
) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Flow<ThemeOption> =
        ThemeSettingFlowWrapper(repository.appearanceDataSource.themeFlow, 0) as Flow<ThemeOption>
}
