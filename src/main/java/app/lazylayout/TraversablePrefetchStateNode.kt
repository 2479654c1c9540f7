/*
 * Modifier node that carries a replaceable prefetch state; H returns the same fixed string key for
 * every instance.
 */
package app.lazylayout

import androidx.compose.ui.node.D0_2

class TraversablePrefetchStateNode(
    @JvmField var prefetchState: TraversablePrefetchState
) : androidx.compose.ui.d_2.c_2(), D0_2 {
    @JvmField
    val traversalKey = "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode"

    override fun H(): Any? {
        return traversalKey
    }
}
