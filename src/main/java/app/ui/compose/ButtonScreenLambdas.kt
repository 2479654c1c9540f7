/*
 * Holds shared composable-lambda wrappers for a button screen. Each is built once through
 * composableLambdaInstance around a singleton content lambda, with a fixed integer key and
 * tracking off.
 */
package app.ui.compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ButtonScreenLambdas {
    @JvmField
    val emptyContentLambda: ComposableLambda = composableLambdaInstance(962238730, false, EmptyContent.INSTANCE)

    @JvmField
    val iconTextLambda: ComposableLambda = composableLambdaInstance(716876888, false, IconTextContent.INSTANCE)

    init {
        composableLambdaInstance(-926650891, false, DoorLocksContent.INSTANCE)
        composableLambdaInstance(1129157313, false, HomeNextContent.INSTANCE)
    }
}
