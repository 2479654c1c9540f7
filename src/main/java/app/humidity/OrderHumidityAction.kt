/*
 * Binds one HumidityOrderingDto to an order callback, so the pair can run as a no-argument action.
 */
package app.humidity

import com.selvozo.models.HumidityOrderingDto

class OrderHumidityAction(
    val onOrder: (HumidityOrderingDto) -> Unit,
    val dto: HumidityOrderingDto
) : () -> Unit {

    override fun invoke() {
        onOrder.invoke(dto)
    }
}
