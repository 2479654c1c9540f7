package app.humidity

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvozo.crow.R
import com.selvozo.models.lanredex.SectionHumidityDTO

/** Opens the humidity ordering sheet over the rooms ([orderByRoom]) or the floors, with the keys HumidityOrderingDialogFragmentArgs reads. */
class NavigateToHumidityOrderingAction(
    private val data: Array<SectionHumidityDTO>,
    private val orderByRoom: Boolean,
) : NavDirections {
    override val actionId: Int
        get() = R.id.navigateToHumidityOrdering

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelableArray("data", data)
            putBoolean("orderByRoom", orderByRoom)
        }
}
