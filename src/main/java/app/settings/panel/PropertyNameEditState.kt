package app.settings.panel

import app.security.NameValidationError
import app.validation.ErrorCollection
import com.selvozo.crow.home.settings.property.PropertyResult

/**
 * Editor snapshot; validation and saveState are nullable and may be absent.
 */
data class PropertyNameEditState(
    val name: String,
    val validation: ErrorCollection<NameValidationError>?,
    val hasChanged: Boolean,
    val saveState: PropertyResult?,
)
