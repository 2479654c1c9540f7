/*
 * Parses a character stream into a value of T, or null.
 */
package api.http

import java.io.IOException
import java.io.InputStreamReader

interface BodyParser<T> {
    @Throws(IOException::class)
    fun parse(reader: InputStreamReader): T?
}
