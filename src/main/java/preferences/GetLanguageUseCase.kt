package preferences

import app.repository.SettingsRepository

/**
 * The app's language and appearance settings as the start reads them: [state] is the settings
 * repository whose appearance source holds the chosen theme.
 */
class GetLanguageUseCase(val state: SettingsRepository)
