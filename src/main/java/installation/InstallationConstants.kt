package installation

import app.panel4.PanelFeatures
import com.selvozo.models.InstallationStatus
import config.PasswordRequestFactory

object InstallationConstants {
    init {
        // Reads the installation status before the values below are set
        val status: InstallationStatus = PanelFeatures.installationStatus
    }

    /**
     * Read once, on the object's first access, and not refreshed afterwards.
     */
    val isAvailable = PasswordRequestFactory.isAvailable
    val label = PasswordRequestFactory.label
    const val minItems = 4
    const val maxItems = 6
    const val defaultValue = "1"
}
