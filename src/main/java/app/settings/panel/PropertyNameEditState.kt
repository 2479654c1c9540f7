/*
 * Holds a name being edited; because NonEmptyList cannot be empty, validation is null, never
 * empty, when there are no errors.
 */
package app.settings.panel

import arrow.core.NonEmptyList
import validation.NameError
import com.selvozo.crow.home.settings.property.PropertyResult

data class PropertyNameEditState(
    val name: String,
    val validation: NonEmptyList<NameError>?,
    val hasChanged: Boolean,
    val saveState: PropertyResult?,
)
