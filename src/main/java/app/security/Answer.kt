package app.security

/**
 * Inline class: a distinct type for answer text, usually unboxed at runtime.
 */
@JvmInline
value class Answer(val value: String)
