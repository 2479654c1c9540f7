/*
 * Packs several unrelated one-argument callbacks into a single class; kind decides on each call
 * how target and the argument are cast and used: run a stored action, draw into a layer, set a
 * semantics label, or move focus.
 */
package app.animation

import app.drawing.DrawingScope
import app.focus.FocusMover
import app.layers.LayerOwner
import app.reflect.SemanticsReceiver
import app.reflect.SemanticsSetters
import kotlin.jvm.internal.Lambda

/**
 * One-argument lambda whose behaviour is chosen by [kind].
 */
class MultiCaseLambda(
    val target: Any,
    val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 ignores the argument.
            0 -> (target as () -> Unit).invoke()
            1 -> {
                val drawScope = value as DrawingScope
                val outlineBounds = drawScope.drawingContext().canvas()
                val drawerValue = target as LayerOwner
                val drawBlock = drawerValue.drawBlock
                // Nothing is drawn when the owner has no draw block.
                if (drawBlock != null) {
                    drawBlock.invoke(outlineBounds, drawScope.drawingContext().layer)
                }
            }
            2 -> {
                val semantics = value as SemanticsReceiver
                SemanticsSetters.markProperty(semantics)
                SemanticsSetters.setLabel(semantics, target as String)
            }
            else -> {
                (target as FocusMover).move(6)
            }
        }
    }
}
