/*
 * Shared singleton callback that yields null for every index passed in.
 */
package evdavo

object NullKeyLambda : Function1<Int, Any?> {
    override fun invoke(index: Int) = null
}
