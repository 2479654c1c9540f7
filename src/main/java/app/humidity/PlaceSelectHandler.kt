/*
 * Serves two callbacks chosen by kind. Kind 0 stores the chosen place in the view model and runs
 * the retry action only after that store succeeds. Any other kind updates a screen object from two
 * measured floats and a current Y value.
 */
package app.humidity

import com.selvozo.models.lanredex.PlaceHumidityDTO
import androidx.compose.material3.s1_2
import androidx.compose.material3.z2_2

import com.selvozo.crow.home.products.humidity.HumidityViewModel
import com.selvozo.crow.home.products.humidity.RetryAction

internal class PlaceSelectHandler(
    private val kind: Int,
    private val owner: Any,
    private val callback: Any
) : Function1<Any?, Unit> {

    override fun invoke(place: Any?) {
        if (this.kind == 0) {
            val selected = place as PlaceHumidityDTO
            val viewModel = owner as HumidityViewModel
            // Retry the compare-and-set until the selected place is stored
            while (true) {
                val g = viewModel.propertyIdInput
                if (g.compareAndSet(g.value, selected)) {
                    break
                }
            }
            (callback as RetryAction).invoke()
            return Unit
        }
        val screenData = place as app.graphics.W_2
        val top = (owner as z2_2).c.j.k()
        val dpInput = p0.f_2.b(screenData.d())
        // Leaves the object untouched when either value is NaN, or when dpInput, the divisor used
        // below, is zero.
        if (top.isNaN() || dpInput.isNaN() || dpInput == 0.0f) {
            return Unit
        }
        val curY = ((callback as z.b_2).e() as Number).toFloat()
        screenData.k(s1_2.d(screenData, curY))
        screenData.g(s1_2.e(screenData, curY))
        // For example, top 10 and dpInput 40 pass (10 + 40) / 40 = 1.25 along with 0.5f.
        screenData.X0(I.n_2.d(0.5f, (top + dpInput) / dpInput))
        return Unit
    }
}
