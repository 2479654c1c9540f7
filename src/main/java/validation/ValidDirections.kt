package validation

/**
 * Directions that passed validation.
 */
@JvmInline
value class ValidDirections(val value: String)
