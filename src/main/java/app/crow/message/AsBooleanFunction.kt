/*
 * Casts any argument to a nullable Boolean: null passes through, while a non-Boolean value throws.
 */
package app.crow.message

object AsBooleanFunction : Function1<Any?, Boolean?> {
    override fun invoke(p1: Any?): Boolean? = p1 as Boolean?
}
