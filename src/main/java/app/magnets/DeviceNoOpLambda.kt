/*
 * Shared device callback that ignores the device it is given.
 */
package app.magnets

import com.selvozo.models.lanredex.EntranceDevice

object DeviceNoOpLambda : (EntranceDevice) -> Unit {
        override fun invoke(device: EntranceDevice) {}
    }
