package app.panel

/**
 * Wraps a value.
 */
class ValueHolder<T>(val value: T)
