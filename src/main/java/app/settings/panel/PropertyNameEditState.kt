package app.settings.panel

import arrow.core.NonEmptyList as ErrorCollection
import validation.NameError
import com.selvozo.crow.home.settings.property.PropertyResult

/**
 * Editor snapshot; validation and saveState are nullable and may be absent.
 */
data class PropertyNameEditState(
    val name: String,
    val validation: ErrorCollection<NameError>?,
    val hasChanged: Boolean,
    val saveState: PropertyResult?,
)
