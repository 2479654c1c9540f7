/*
 * Wraps question text in a type kept apart from plain strings.
 */
package app.security

@JvmInline
value class Question(val value: String)
