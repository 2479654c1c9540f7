package app.theme2

/**
 * Where a list item stands in its group, which decides which of its corners are rounded: a lone
 * item all four, the first its top ones, the last its bottom ones, the middle ones none.
 */
enum class ListItemPosition {
    Single,
    First,
    Middle,
    Last,
}
