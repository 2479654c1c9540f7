/*
 * Reports whether the device's active network uses Wi-Fi, cellular, Ethernet or Bluetooth
 * transport, by reading that network's capabilities from the system connectivity service.
 */
package network.connectivity

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class ConnectivityChecker(private val context: Context) {

    @SuppressLint("MissingPermission")
    fun isConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        // With no active network or no capabilities, the safe call yields null, and the == true
        // comparison turns that into false.
        return capabilities?.run {
            listOf(
                NetworkCapabilities.TRANSPORT_WIFI,
                NetworkCapabilities.TRANSPORT_CELLULAR,
                NetworkCapabilities.TRANSPORT_ETHERNET,
                NetworkCapabilities.TRANSPORT_BLUETOOTH
            ).any(capabilities::hasTransport)
        } == true
    }

}
