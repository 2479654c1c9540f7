package app.ui.items

/**
 * The item that [item] builds when [condition] holds, else null (for listOfNotNull).
 */
inline fun <T> itemIf(condition: Boolean, item: () -> T): T? = if (condition) item() else null
