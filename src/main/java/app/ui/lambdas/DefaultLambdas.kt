package app.ui.lambdas

/**
 * Collection of default lambda functions used as parameter defaults.
 */
object DefaultLambdas {

    /**
     * Default no-op callback that takes a parameter and returns Unit.
     */
    val noOpUnitWithParam: (Any?) -> Unit = { _ -> }

    /**
     * Default no-op callback that takes two parameters and returns Unit.
     */
    val noOpUnitWithTwoParams: (Any?, Any?) -> Unit = { _, _ -> }

    /**
     * Default no-op callback that takes three parameters and returns Unit.
     */
    val noOpUnitWithThreeParams: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }

    /**
     * Default null-returning callback.
     */
    val alwaysNull: (Any?) -> Any? = { _ -> null }

    /**
     * Default true-returning callback.
     */
    val alwaysTrue: (Any?) -> Any? = { _ -> true }

    /**
     * Default identity function.
     */
    val identity: (Any?) -> Any? = { it }
}
