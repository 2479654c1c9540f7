/*
 * Click callback that first runs onCancel and then passes the alert's id to onDelete, using an
 * empty string when the id is null.
 */
package app.temperaturealert.ui

import com.selvozo.models.temperaturealert.TemperatureAlert
import kotlin.jvm.internal.Lambda

class DeleteAlertAction(
    val onCancel: () -> Unit,
    val onDelete: (String) -> Unit,
    val alert: TemperatureAlert
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onCancel.invoke()
        onDelete.invoke(alert.id.orEmpty())
    }
}
