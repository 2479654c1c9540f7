/*
 * Single shared function object that ignores its argument and returns null.
 */
package app.automation.ui

object NullLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
