package app.config

import com.selvozo.server.data.config.ServerDto

object ServerConfig {
    val PRODUCTION =
        ServerDto("PRODUCTION", "https://api.example/api/")

    /**
     * Every caller of DEFAULT follows this alias, so one edit retargets them all.
     */
    val DEFAULT = PRODUCTION
}
