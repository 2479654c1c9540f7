/*
 * Compose restart callback whose constructor records which composable to call again as classId, 0
 * for floorsContent and 1 for selectableList. Both constructors fill the same fields, but value,
 * extra and callback hold different types in each case, so invoke must cast them back in a way
 * that matches the constructor used. Each invoke sets bit 1 in the stored changed flags, passes
 * the result through A0.e_2.o, and forwards it with the composer it receives.
 */
package app.humidity

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.selection.selectableList
import com.selvozo.crow.home.products.humidity.CloseSheetAction
import com.selvozo.crow.home.products.humidity.SaveOrderingSecondAction
import com.selvozo.models.HumidityOrderingDto

// Restart lambda shared by two composables; classId selects which one is invoked again.
class HumidityOrderingComposable : (Composer, Int) -> Unit {
    val classId: Int
    val items: Cf.b_2
    val value: Any?
    val extra: Any?
    val modifier: Modifier
    val callback: Function1<*, *>
    val changed: Int

    constructor(
        items: Cf.b_2,
        humidityOrderingDto: HumidityOrderingDto,
        closeSheetAction: CloseSheetAction,
        modifier: Modifier,
        saveOrderingSecondAction: SaveOrderingSecondAction,
        changed: Int
    ) {
        // With classId 0, value holds the HumidityOrderingDto, extra holds the CloseSheetAction
        // and callback holds the SaveOrderingSecondAction; invoke casts each one back to that
        // type.
        this.classId = 0
        this.items = items
        this.value = humidityOrderingDto
        this.extra = closeSheetAction
        this.modifier = modifier
        this.callback = saveOrderingSecondAction
        this.changed = changed
    }

    constructor(
        items: Cf.b_2,
        selected: Int?,
        modifier: Modifier,
        config: F.l0_2,
        onSelect: Function1<*, *>,
        changed: Int
    ) {
        // With classId 1, value holds the nullable selected Int and extra holds the F.l0_2 config,
        // so the casts in the else branch match this constructor.
        this.classId = 1
        this.items = items
        this.value = selected
        this.modifier = modifier
        this.extra = config
        this.callback = onSelect
        this.changed = changed
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Any classId other than 0 takes the selectableList branch, so only the first constructor
        // leads to floorsContent.
        when (classId) {
            0 -> {
                // ORing with 1 sets the lowest bit of the stored flags; for example, a stored
                // changed of 6 becomes 7 before A0.e_2.o sees it.
                val updatedChanged = A0.e_2.o(changed or 1)
                val saveAction = callback as SaveOrderingSecondAction
                val closeAction = extra as CloseSheetAction
                floorsContent(items, value as HumidityOrderingDto, closeAction, modifier, saveAction, composer, updatedChanged)
            }
            else -> {
                val updatedChanged = A0.e_2.o(changed or 1)
                selectableList(items, value as Int?, modifier, extra as F.l0_2, callback, composer, updatedChanged)
            }
        }
    }
}
