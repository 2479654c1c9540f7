package usecases

import data.settings.appearance.AppearanceSettingsDataSource

/** Where the appearance use cases read and write the theme and accent settings. */
class AppearanceRepository(
    val appearanceDataSource: AppearanceSettingsDataSource,
)
