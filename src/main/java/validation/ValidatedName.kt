package validation

/**
 * A name that passed its field's validation.
 */
@JvmInline
value class ValidatedName(val name: String)
