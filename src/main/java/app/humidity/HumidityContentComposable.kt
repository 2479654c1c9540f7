/*
 * Rebuilds a call to one of two composables from arguments captured at construction, and serves as
 * a callback that a composition invokes with a composer and flags. The private constructor stores
 * a kind tag and four generic slots. Each public constructor fixes the kind and which argument
 * goes in which slot. invoke reads the tag to know which casts are valid, and it ignores its own
 * flags argument in favour of the captured changed value.
 */
package app.humidity

import app.keytags.pairing.KeyTagEnrollInProgress
import com.selvozo.crow.home.products.humidity.DismissSheetAction
import com.selvozo.crow.home.products.humidity.SaveOrderingFirstAction
import com.selvozo.domain.keytags.model.KeyTagColor
import com.selvozo.models.HumidityOrderingDto
import kotlin.jvm.internal.Lambda

// Calls the captured composable again with its captured arguments.
class ContentRecomposer private constructor(
        @JvmField val kind: Int,
        @JvmField val subject: Any?,
        @JvmField val detail: Any?,
        @JvmField val handler: Any?,
        @JvmField val modifier: androidx.compose.ui.d_2,
        @JvmField val action: Lambda<*>,
        @JvmField val changed: Int,
) : Lambda<Unit>(2), (X.l_2, Int) -> Unit {

    /**
     * Kind 0: the handler slot holds the dismiss action and the action slot holds the save action.
     */
    constructor(
            droppedProductList: Cf.b_2<*>,
            humidityOrderingDto: HumidityOrderingDto,
            onCancelDragReorder: DismissSheetAction,
            modifier: androidx.compose.ui.d_2,
            onSaveOrderingFirstMet: SaveOrderingFirstAction,
            changed: Int,
    ) : this(0, droppedProductList, humidityOrderingDto, onCancelDragReorder, modifier, onSaveOrderingFirstMet, changed)

    /**
     * Kind 1: the handler slot holds onClick and the action slot holds onChange, cast to Lambda.
     */
    constructor(
            name: String,
            color: KeyTagColor,
            onClick: () -> Unit,
            onChange: (String) -> Unit,
            modifier: androidx.compose.ui.d_2,
            changed: Int,
    ) : this(1, name, color, onClick, modifier, onChange as Lambda<*>, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: X.l_2, flags: Int) {
        when (kind) {
            0 -> {
                // Sets bit 0 of the captured flags before passing them through A0.e_2.o, so for
                // changed 6 the input is 7.
                val updatedFlags = A0.e_2.o(changed or 1)
                ContentComposable(
                        subject as Cf.b_2<*>,
                        detail as HumidityOrderingDto,
                        handler as DismissSheetAction,
                        modifier,
                        action as SaveOrderingFirstAction,
                        composer,
                        updatedFlags,
                )
            }
            else -> {
                val updatedFlags = A0.e_2.o(changed or 1)
                KeyTagEnrollInProgress(
                        subject as String,
                        detail as KeyTagColor,
                        handler as () -> Unit,
                        action as (String) -> Unit,
                        modifier,
                        composer,
                        updatedFlags,
                )
            }
        }
    }
}
