package formatting

/**
 * The first letter of a name, upper-cased, as an avatar shows it; empty for an empty name.
 */
val String.initial: String
    get() = trim().take(1).uppercase()
