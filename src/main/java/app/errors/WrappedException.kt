/*
 * Open unchecked exception forwarding a nullable message and cause to RuntimeException.
 */
package app.errors

open class WrappedException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
