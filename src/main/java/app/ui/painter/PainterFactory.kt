/*
 * Builds a remembered PainterState from PainterParams. It copies the params' layer tree into a
 * NodeSpec tree and sets size, mirroring, tint and intrinsic size. syncLayers walks LayerItem
 * children recursively. Paragraph children become LayerDescriptor nodes and nested layers become
 * child NodeSpecs, each inserted at its source index. rememberPainter keys its cache on alpha and
 * screen density only.
 */
package app.ui.painter

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.BlendModeColorFilterHelper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode

/* ========================== Painter Factory ========================== */

fun syncLayers(nodeSpec: NodeSpec, layers: LayerItem) {
    // The count is read once before the loop, so children are mapped by position from 0 to count -
    // 1.
    val count = layers.children.size
    for (i in 0 until count) {
        // A child that is neither a ParagraphItem nor a LayerItem adds nothing to nodeSpec.
        when (val child = layers.children[i]) {
            is ParagraphItem -> {
                // Each paragraph property is copied onto a fresh descriptor. Style-related fields
                // set styleChanged, and spacing-related fields set spacingChanged.
                val node = LayerDescriptor()
                node.text = child.spans
                node.hasParagraph = true
                node.invalidate()
                node.textStyle.setMaxLines(child.maxLines)
                node.invalidate()
                node.invalidate()
                node.width = child.width
                node.invalidate()
                node.color = child.color
                node.invalidate()
                node.size = child.size
                node.invalidate()
                node.weight = child.weight
                node.invalidate()
                node.letterSpacing = child.letterSpacing
                node.styleChanged = true
                node.invalidate()
                node.lineHeight = child.lineHeight
                node.styleChanged = true
                node.invalidate()
                node.align = child.align
                node.styleChanged = true
                node.invalidate()
                node.ascent = child.ascent
                node.styleChanged = true
                node.invalidate()
                node.descent = child.descent
                node.spacingChanged = true
                node.invalidate()
                node.leading = child.leading
                node.spacingChanged = true
                node.invalidate()
                node.spacing = child.spacing
                node.spacingChanged = true
                node.invalidate()
                // The node is inserted at the child's own index i, so output order follows source
                // order.
                nodeSpec.insert(i, node)
            }
            is LayerItem -> {
                // Transform fields set transformChanged and alpha sets hasAlpha before this child
                // spec's own children are filled in.
                val childSpec = NodeSpec()
                childSpec.kind = child.kind
                childSpec.invalidate()
                childSpec.name = child.name
                childSpec.transformChanged = true
                childSpec.invalidate()
                childSpec.x = child.x
                childSpec.transformChanged = true
                childSpec.invalidate()
                childSpec.y = child.y
                childSpec.transformChanged = true
                childSpec.invalidate()
                childSpec.scaleX = child.scaleX
                childSpec.transformChanged = true
                childSpec.invalidate()
                childSpec.scaleY = child.scaleY
                childSpec.transformChanged = true
                childSpec.invalidate()
                childSpec.rotation = child.rotation
                childSpec.transformChanged = true
                childSpec.invalidate()
                childSpec.pivotX = child.pivotX
                childSpec.transformChanged = true
                childSpec.invalidate()
                childSpec.alpha = child.alpha
                childSpec.hasAlpha = true
                childSpec.invalidate()
                // The nested layer's subtree is populated first, and only then is the finished
                // spec attached to its parent.
                syncLayers(childSpec, child)
                nodeSpec.insert(i, childSpec)
            }
        }
    }
}

@Composable
fun rememberPainter(params: PainterParams): PainterState {
    // Density feeds both the cache key and the dp-to-pixel conversions below.
    val density = LocalDensity.current
    // Alpha and density are packed into a single remember key
    val key = (params.alpha.toRawBits().toLong() shl 32) or
        (density.density.toRawBits().toLong() and 0xffffffffL)

    // Alpha's raw bits take the high 32 bits and density's take the low 32. The mask stops sign
    // extension from clobbering the high half. For example, alpha 1.0f is 0x3F800000 and density
    // 2.0f is 0x40000000, which gives the key 0x3F80000040000000. Changes to other params fields
    // do not rebuild the state.
    return remember(key) {
        val nodeSpec = NodeSpec()
        syncLayers(nodeSpec, params.layers)

        val leftPx = with(density) { params.left.toPx() }
        val topPx = with(density) { params.top.toPx() }
        // cull is built from left and top converted to pixels. For example, left of 24.dp at
        // density 2.0 gives a width of 48px.
        val cull = Size(leftPx, topPx)

        // A NaN width or height falls back to cull. With the example above, a NaN width yields 48.
        val widthPx = if (params.width.isNaN()) cull.width else params.width
        val heightPx = if (params.height.isNaN()) cull.height else params.height
        val iconSize = Size(widthPx, heightPx)

        val painterState = PainterState(nodeSpec)

        val tint = params.tint
        // An unspecified tint leaves tintSpec null rather than building a filter.
        val tintSpec = if (tint != Color.Unspecified) {
            val mode = params.tintMode
            // API 29 and above builds a blend-mode filter, and older levels fall back to a
            // PorterDuff filter with the mapped mode. Either one is wrapped in the same
            // BlendModeColorFilter type.
            val filter = if (Build.VERSION.SDK_INT >= 29) {
                BlendModeColorFilterHelper.BlendModeColorFilter(tint, mode)
            } else {
                PorterDuffColorFilter(tint.toArgb(), mode.toPorterDuffMode())
            }
            BlendModeColorFilter(tint, mode, filter)
        } else {
            null
        }

        // These values are written once, inside the remember block, so they refresh only when the
        // key changes.
        painterState.size.value = cull
        painterState.autoMirror.value = params.autoMirror
        painterState.holder.tint.value = tintSpec
        painterState.holder.intrinsicSize.value = iconSize
        painterState.holder.contentDescription = params.contentDescription
        painterState
    }
}
