/*
 * Coroutine context element that carries a font scale; its companion key lets it be looked up as
 * coroutineContext[FontScaleElement].
 */
package layout

import kotlin.coroutines.CoroutineContext

interface FontScaleElement : CoroutineContext.Element {
    fun getFontScale(): Float

    companion object FontScaleKey : CoroutineContext.Key<FontScaleElement>

    override val key: CoroutineContext.Key<*>
        get() = FontScaleKey
}
