/*
 * Exposes three shared composable-lambda wrappers. Each is made once, with a fixed key and
 * tracking off, around the SpacedContent, DividerBoxes or DividerBox singleton.
 */
package app.ui.compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-signature")
object ScreenLambdas {
    @JvmField
    val spacedContentLambda: ComposableLambda = composableLambdaInstance(-1929571427, false, SpacedContent.INSTANCE)

    @JvmField
    val dividerBoxesLambda: ComposableLambda = composableLambdaInstance(905729919, false, DividerBoxes.INSTANCE)

    @JvmField
    val dividerBoxLambda: ComposableLambda = composableLambdaInstance(-1021642662, false, DividerBox.INSTANCE)
}
