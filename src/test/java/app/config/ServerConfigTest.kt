package app.config

import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit

/** The app's default server is the stand-in of stubs/ on this machine. */
class ServerConfigTest {

    @Test
    fun servicePathsResolveUnderTheStandInApi() {
        val retrofit = Retrofit.Builder().baseUrl(ServerConfig.DEFAULT.baseUrl).build()
        assertEquals(
            "http://127.0.0.1:8480/api/Panel/GetTemperatures",
            retrofit.baseUrl().resolve("Panel/GetTemperatures").toString(),
        )
        assertEquals("127.0.0.1", ServerConfig.DEFAULT.baseUrl.toHttpUrl().host)
    }
}
