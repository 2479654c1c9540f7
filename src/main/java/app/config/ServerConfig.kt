/*
 * Defines production and local server entries; DEFAULT points at the local one.
 */
package app.config

import com.selvozo.server.data.config.ServerDto

object ServerConfig {
    val PRODUCTION =
        ServerDto("PRODUCTION", "https://api.example/api/")

    val LOCAL =
        ServerDto("LOCAL", "http://127.0.0.1:8480/api/")

    val DEFAULT = LOCAL
}
