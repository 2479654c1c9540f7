package util

/**
 * A new list in the same order, where each element that matches is replaced by update(element).
 */
fun <T> List<T>.updateMatching(matches: (T) -> Boolean, update: (T) -> T): List<T> =
    map { if (matches(it)) update(it) else it }
