/*
 * Marker interface with no members, typed by input and WrappedException output.
 */
package api.http

import app.errors.WrappedException

interface Converter<in T, out U : WrappedException>
