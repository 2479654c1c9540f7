package config

/**
 * The demo login's starting panel: the house panel ("1"), until the loaded panel replaces these
 * values. The code length is the brand's pick of the two (see DefaultModeProvider and
 * AlternateModeProvider).
 */
object DemoConstants {
    const val panelId: String = "1"
    const val panelDisplayName: String = "Home"
    const val panelCodeLength: Int = 4
    const val alternatePanelCodeLength: Int = 6
    const val brameNia: Boolean = false
}
