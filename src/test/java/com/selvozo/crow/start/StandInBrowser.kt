package com.selvozo.crow.start

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf

/**
 * The phone's browser for the web sign-in (auth0's authorize and logout pages of the stand-in):
 * the package manager names one for the intents auth0 asks with, and the tests answer what is
 * sent to it as the user would, handing the page's redirect back to the app.
 */
object StandInBrowser {

    /**
     * auth0 opens a page only when the package manager names a browser for the intent its browser
     * picker asks with (a VIEW of http://www.example.com). It then binds the browser's custom tabs
     * service first, which Robolectric answers with a null binder (an NPE in
     * ICustomTabsService.warmup): here the service can't be bound, as with a browser that has none,
     * and auth0 opens the page with a plain VIEW intent.
     */
    fun install(app: Application) {
        val browser = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "stand.in.browser"
                name = "stand.in.browser.Browser"
            }
        }
        val packages = shadowOf(app.packageManager)
        packages.addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1")).addCategory(Intent.CATEGORY_BROWSABLE),
            browser,
        )
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1")), browser)
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser)
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    }

    /**
     * Sockets that trust the stand-in that listens (GraphInTestSupport.standIn's trust store): the JVM's
     * default ones keep the trust of their first use, maybe an earlier test's.
     */
    private fun trusting(): SSLSocketFactory {
        val store = KeyStore.getInstance("PKCS12", "SUN").apply {
            File(System.getProperty("javax.net.ssl.trustStore")).inputStream().use { load(it, System.getProperty("javax.net.ssl.trustStorePassword").toCharArray()) }
        }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
        return SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory
    }

    /** Whether the app sent this intent to the browser: a page of the stand-in. */
    fun opens(intent: Intent): Boolean =
        intent.component == null && intent.action == Intent.ACTION_VIEW && intent.data?.host == "127.0.0.1"

    /**
     * The page opened, with the user's name and password filled in as the sign-in page's form sends
     * them: the page's redirect, as the app's activity that takes it.
     */
    fun answer(app: Application, page: Intent, user: String, password: String): Intent {
        val filled = page.data!!.buildUpon()
            .appendQueryParameter("username", user)
            .appendQueryParameter("password", password)
            .build()
        val connection = URL(filled.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        if (connection is HttpsURLConnection) connection.sslSocketFactory = trusting()
        val redirect = try {
            val location = connection.getHeaderField("Location")
            assertNotNull("the page ${page.data} answered ${connection.responseCode}", location)
            Uri.parse(location)
        } finally {
            connection.disconnect()
        }
        val back = Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.queryIntentActivities(back, 0).firstOrNull()
        assertNotNull("no activity takes the redirect $redirect", target)
        return back.setClassName(app.packageName, target!!.activityInfo.name)
    }
}
