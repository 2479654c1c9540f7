package validation

/**
 * Why a name typed into a settings field is not taken: [Empty] when blank, [Invalid] when it breaks
 * the field's rule ([text] is the name as typed).
 */
sealed class NameError {
    data object Empty : NameError()

    data class Invalid(val text: String) : NameError()
}
